/*
 * Adapts the config's enableCache property to the DI provider function type and reads it again on
 * each call.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

/**
 * Returns the config's enableCache flag and ignores the DI parameters.
 */
internal class EnableCacheProvider(private val fireworkSdkConfig: FireworkSdkConfig) : (ParametersHolder) -> Boolean {
    override fun invoke(it: ParametersHolder): Boolean = fireworkSdkConfig.enableCache
}
