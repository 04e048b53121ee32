/*
 * Exposes the config's maximum cache size in bytes as a Long-valued DI provider, read on each
 * invocation.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

/**
 * Returns the config's maxCacheSizeBytes and ignores the DI parameters.
 */
internal class MaxCacheSizeProvider(private val fireworkSdkConfig: FireworkSdkConfig) : (ParametersHolder) -> Long {
    override fun invoke(it: ParametersHolder): Long = fireworkSdkConfig.maxCacheSizeBytes
}
