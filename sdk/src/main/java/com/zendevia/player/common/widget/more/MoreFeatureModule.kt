/*
 * Defines moreFeatureModule with an empty block; it contributes no bindings.
 */
package com.zendevia.player.common.widget.more

import com.zendevia.di.functions.module

val moreFeatureModule = module { }
