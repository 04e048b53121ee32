/*
 * Hands out a supplier instead of a value, so even a binding cached by singleProvide reads
 * FireworkIoc's livestream player version again on every supplier call.
 */
package com.zendevia.sdk

import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.di.common.ParametersHolder

internal object LivestreamPlayerVersionProvider :
    (ParametersHolder) -> (() -> LivestreamPlayerVersion) {

    /**
     * Conversion happens inside the lambda, so each call converts the FireworkIoc value current at
     * that moment.
     */
    override fun invoke(it: ParametersHolder): (() -> LivestreamPlayerVersion) {
        return {
            with(FireworkIoc) {
                livestreamPlayerVersion.toPlayerVersion()
            }
        }
    }
}
