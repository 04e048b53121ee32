/*
 * pollFeatureModule is built from an empty block and holds no bindings.
 */
package com.zendevia.player.common.widget.poll

import com.zendevia.di.functions.module

val pollFeatureModule = module { }
