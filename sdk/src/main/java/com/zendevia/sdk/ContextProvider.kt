/*
 * Lets the DI resolve a Context from the SDK config; every invocation reads the config's context
 * property again instead of caching it.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.di.common.ParametersHolder

/**
 * Returns the configured context on every call; the DI parameters are ignored.
 */
internal class ContextProvider(private val fireworkSdkConfig: FireworkSdkConfig) : (ParametersHolder) -> Context {
    override fun invoke(it: ParametersHolder): Context = fireworkSdkConfig.context
}
