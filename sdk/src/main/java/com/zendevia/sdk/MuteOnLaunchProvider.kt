/*
 * Exposes the config's muteOnLaunch flag to the DI, read from the config on every invocation
 * rather than captured once.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal class MuteOnLaunchProvider(private val config: FireworkSdkConfig) :
    (ParametersHolder) -> Boolean {

    /**
     * GlobalAudioManagerProvider passes on this same flag. Parameters are ignored.
     */
    override fun invoke(it: ParametersHolder): Boolean {
        return config.muteOnLaunch
    }
}
