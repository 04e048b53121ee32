/*
 * Builds a Gson instance that can handle feed and livestream model types by registering their type
 * adapter factories.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.feed.feedTypeAdapterFactories
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zendevia.player.pager.livestreamplayer.livestreamTypeAdapterFactories

internal object GsonProvider : (ParametersHolder) -> Gson {

    override fun invoke(it: ParametersHolder): Gson {
        val builder = GsonBuilder()
        // Feed factories are registered before livestream ones. Gson consults later-registered
        // factories first, so a livestream factory wins if both handle a type.
        feedTypeAdapterFactories.forEach {
            builder.registerTypeAdapterFactory(it)
        }
        livestreamTypeAdapterFactories.forEach {
            builder.registerTypeAdapterFactory(it)
        }
        return builder.create()
    }
}
