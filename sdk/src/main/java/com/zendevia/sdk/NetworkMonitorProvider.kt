/*
 * Builds a NetworkMonitor around whichever Context the module's scope resolves, so a Context bound
 * in a module loaded later takes precedence.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.common.NetworkMonitor
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

internal class NetworkMonitorProvider(private val module: DiModule) :
    (ParametersHolder) -> NetworkMonitor {

    /**
     * The context is resolved from the module on each call, not taken from the SDK config.
     * Parameters are ignored.
     */
    override fun invoke(it: ParametersHolder): NetworkMonitor {
        // Throws IllegalStateException when no Context resolves, before any monitor is created.
        val context = module.provide<Context>(createKey("", Context::class.java), ParametersHolder())
        return NetworkMonitor(context)
    }
}
