package com.zendevia.player.common.storyblock

class StoryBlockCompactStateProvider(val isCompact: Boolean)
