/*
 * Lets the host app contribute a DI module through an initializer; the SDK's own livestream module
 * binds nothing.
 */
package com.zendevia.livestream

import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule

/**
 * Handed in by the host app; its module joins the DI graph at init.
 */
interface LivestreamPlayerInitializer {
    val livestreamPlayerModule: DiModule
}

val livestreamServiceModule = module { }
