/*
 * Adapts the config's checksumRequired flag to the DI provider function type, reading the property
 * on each invocation.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

/**
 * Returns the config's checksumRequired flag and ignores the DI parameters.
 */
internal class ChecksumRequiredProvider(private val fireworkSdkConfig: FireworkSdkConfig) : (ParametersHolder) -> Boolean {
    override fun invoke(it: ParametersHolder): Boolean = fireworkSdkConfig.checksumRequired
}
