package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpClientFactory
import com.zendevia.sdk.internal.BaseUrlHttpConfig

/**
 * Each invocation builds a new OkHttp-based client for baseUrl. The parameters holder is ignored.
 */
internal class HttpClientProvider(private val baseUrl: String): Function1<ParametersHolder, HttpClient> {
    override fun invoke(parametersHolder: ParametersHolder): HttpClient =
        HttpClientFactory.createOkHttp(BaseUrlHttpConfig(baseUrl))
}
