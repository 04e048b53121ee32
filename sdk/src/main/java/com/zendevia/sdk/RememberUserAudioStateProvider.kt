/*
 * Exposes the host's rememberUserAudioState choice as a DI provider function, reading the held
 * config on each invocation.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal class RememberUserAudioStateProvider(private val config: FireworkSdkConfig) :
    (ParametersHolder) -> Boolean {

    /**
     * Passes the config value through unchanged and ignores the parameters.
     */
    override fun invoke(it: ParametersHolder): Boolean {
        return config.rememberUserAudioState
    }
}
