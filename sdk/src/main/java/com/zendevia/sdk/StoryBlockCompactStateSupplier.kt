/*
 * A stateless DI provider function for StoryBlockCompactStateProvider; since each invocation
 * constructs its own instance, no two resolutions share one.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider

internal object StoryBlockCompactStateSupplier :
    (ParametersHolder) -> StoryBlockCompactStateProvider {

    /**
     * Builds a new provider with false on every call. Parameters are ignored.
     */
    override fun invoke(it: ParametersHolder): StoryBlockCompactStateProvider {
        return StoryBlockCompactStateProvider(false)
    }
}
