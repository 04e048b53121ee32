/*
 * Exposes the configured client id as a DI provider function, reading the config property again on
 * every invocation.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal class ClientIdProvider(private val config: FireworkSdkConfig) :
    (ParametersHolder) -> String {

    /**
     * Passes config.clientId through unchanged and ignores the parameters.
     */
    override fun invoke(it: ParametersHolder): String {
        return config.clientId
    }
}
