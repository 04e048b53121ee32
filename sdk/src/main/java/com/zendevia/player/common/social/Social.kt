package com.zendevia.player.common.social

/**
 * The SDK's social feature, as FireworkSdk.social gives it.
 */
class Social
