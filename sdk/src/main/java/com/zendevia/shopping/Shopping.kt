/*
 * shoppingFeatureModule registers Shopping as a single, so every lookup returns one shared
 * instance.
 */
package com.zendevia.shopping

import com.zendevia.di.functions.module

/**
 * The SDK's shopping feature, as FireworkSdk.shopping gives it.
 */
class Shopping

val shoppingFeatureModule = module {
    singleProvide { Shopping() }
}
