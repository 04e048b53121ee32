/*
 * Binds one Video instance, created on first resolution and reused after that.
 */
package com.zendevia.cta

import com.zendevia.cta.video.Video
import com.zendevia.di.functions.module

val ctaFeatureModule = module {
    singleProvide { Video() }
}
