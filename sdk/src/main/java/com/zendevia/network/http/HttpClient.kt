/*
 * Pairs a base url with a four-level logger in one config; the factory only calls the HttpClient
 * constructor.
 */
package com.zendevia.network.http

interface HttpClientLogger {
    fun v(message: String)

    fun i(message: String)

    fun w(message: String, throwable: Throwable?)

    fun e(message: String, throwable: Throwable?)
}

interface HttpClientConfigProvider {
    val baseUrl: String
    val logger: HttpClientLogger
}

/**
 * The SDK's client for its API at the config's base url.
 */
class HttpClient(val config: HttpClientConfigProvider)

object HttpClientFactory {
    fun create(config: HttpClientConfigProvider) = HttpClient(config)
}
