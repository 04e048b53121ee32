/*
 * Builds a GlobalAudioManager from a Context resolved through DI and the config's muteOnLaunch
 * flag, on every invocation.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.GlobalAudioManager

internal class GlobalAudioManagerProvider(
    private val module: DiModule,
    private val config: FireworkSdkConfig,
) : (ParametersHolder) -> GlobalAudioManager {

    /**
     * The context comes from the module and the mute flag from the config, matching what
     * MuteOnLaunchProvider returns.
     */
    override fun invoke(it: ParametersHolder): GlobalAudioManager {
        // Resolved through the module's scope at each call; this throws IllegalStateException if
        // the module isn't loaded or no Context is bound.
        val context = module.provide<Context>(createKey("", Context::class.java), ParametersHolder())
        return GlobalAudioManager(context, config.muteOnLaunch)
    }
}
