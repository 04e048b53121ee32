/*
 * Binds one Livestream singleton in its feature module and exposes an empty list of Gson type
 * adapter factories.
 */
package com.zendevia.player.pager.livestreamplayer

import com.google.gson.TypeAdapterFactory
import com.zendevia.di.functions.module

/**
 * The SDK's livestream feature, as FireworkSdk.livestream gives it.
 */
class Livestream

val livestreamPlayerFeatureModule = module {
    singleProvide { Livestream() }
}

val livestreamTypeAdapterFactories: List<TypeAdapterFactory> = emptyList()
