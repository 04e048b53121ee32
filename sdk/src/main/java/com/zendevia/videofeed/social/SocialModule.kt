/*
 * socialFeatureModule registers Social as a single, so lookups share one instance.
 */
package com.zendevia.videofeed.social

import com.zendevia.di.functions.module
import com.zendevia.player.common.social.Social

val socialFeatureModule = module {
    singleProvide { Social() }
}
