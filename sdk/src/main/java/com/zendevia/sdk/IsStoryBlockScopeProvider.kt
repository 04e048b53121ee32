/*
 * A provider that always returns false for the story-block scope flag, shared as one object.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal object IsStoryBlockScopeProvider : (ParametersHolder) -> Boolean {

    /**
     * Constant provider that always returns false, whatever the parameters.
     */
    override fun invoke(it: ParametersHolder): Boolean {
        return false
    }
}
