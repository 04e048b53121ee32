/*
 * Returns the web socket URL fixed at construction, bound under WEB_SOCKET_BASE_URL_QUALIFIER.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal class WebSocketBaseUrlProvider(
    private val webSocket: String
) : (ParametersHolder) -> String {
    override fun invoke(parametersHolder: ParametersHolder): String {
        return webSocket
    }
}
