package com.zendevia.cta.video

/**
 * The SDK's video feature, as FireworkSdk.video gives it.
 */
class Video
