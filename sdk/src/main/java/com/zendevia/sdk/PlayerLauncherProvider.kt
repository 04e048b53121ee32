/*
 * Assembles a PlayerLauncher from three bindings resolved through the module's scope: a Context, a
 * UniqueIdProvider, and the TrafficSourceRepository that dataTrackingServiceModule binds.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.sdk.internal.PlayerLauncher
import com.zendevia.utility.UniqueIdProvider

internal class PlayerLauncherProvider(
    private val module: DiModule,
) : (ParametersHolder) -> PlayerLauncher {
    /**
     * All three dependencies are looked up from the module each time this runs, so bindings added
     * after this factory is constructed still resolve.
     */
    override fun invoke(it: ParametersHolder): PlayerLauncher {
        // The lookups run in argument order, and the first one that can't be resolved throws
        // IllegalStateException; singletons created by earlier lookups stay cached.
        return PlayerLauncher(
            context = module.provide(createKey("", Context::class.java), ParametersHolder()),
            idGenerator = module.provide(createKey("", UniqueIdProvider::class.java), ParametersHolder()),
            trafficSourceRepository = module.provide(createKey("", TrafficSourceRepository::class.java), ParametersHolder()),
        )
    }
}
