/*
 * Defines an empty feed DI module and an empty list of Gson adapter factories.
 */
package com.zendevia.feed

import com.google.gson.TypeAdapterFactory
import com.zendevia.di.functions.module

val feedServiceModule = module { }

val feedTypeAdapterFactories: List<TypeAdapterFactory> = emptyList()
