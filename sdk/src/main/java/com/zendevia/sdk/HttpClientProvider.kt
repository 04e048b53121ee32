/*
 * Builds an HttpClient for the given base URL using the default SDK client configuration.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.sdk.internal.DefaultHttpClientConfigProvider

internal class HttpClientProvider(
    private val baseUrl: String
) : (ParametersHolder) -> HttpClient {

    override fun invoke(it: ParametersHolder): HttpClient {
        // A new config and client are created on every invocation, and the parameters are ignored.
        val httpClientConfig = DefaultHttpClientConfigProvider(baseUrl)
        return HttpClientFactory.create(httpClientConfig)
    }
}
