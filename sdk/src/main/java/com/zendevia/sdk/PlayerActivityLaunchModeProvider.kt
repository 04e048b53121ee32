/*
 * Hands out a supplier rather than a mode, so even a binding cached by singleProvide reads
 * FireworkIoc's launchMode again whenever the supplier is called.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.player.common.PlayerLaunchMode

internal object PlayerActivityLaunchModeProvider : (ParametersHolder) -> (() -> PlayerLaunchMode) {

    /**
     * Returns a lambda, so launchMode is read and converted on each invocation.
     */
    override fun invoke(it: ParametersHolder): (() -> PlayerLaunchMode) {
        return {
            with(FireworkIoc) {
                launchMode.toPlayerLaunchMode()
            }
        }
    }
}
