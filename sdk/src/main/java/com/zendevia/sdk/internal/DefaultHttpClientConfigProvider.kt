package com.zendevia.sdk.internal

import com.zendevia.network.http.HttpClientConfigProvider
import com.zendevia.network.http.HttpClientLogger

internal data class DefaultHttpClientConfigProvider(
    override val baseUrl: String
) : HttpClientConfigProvider {
    /**
     * This instance is passed before logWriter is assigned; HttpLogger reads logWriter only when a
     * log call arrives.
     */
    override val logger: HttpClientLogger = HttpLogger(this)
    val logWriter = NetworkLogWriter()
}
