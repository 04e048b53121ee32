/*
 * Wraps a single compact flag, fixed at construction, with no accessors.
 */
package com.zendevia.player.common.storyblock

class StoryBlockCompactStateProvider(private val isCompact: Boolean)
