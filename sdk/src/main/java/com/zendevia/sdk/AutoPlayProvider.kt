/*
 * Supplies a constant false as the auto-play flag, ignoring parameters.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal object AutoPlayProvider : (ParametersHolder) -> Boolean {

    override fun invoke(it: ParametersHolder): Boolean {
        return false
    }
}
