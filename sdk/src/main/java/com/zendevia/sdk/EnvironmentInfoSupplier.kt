/*
 * Creates an EnvironmentInfoProvider from the Context bound in the DI module under the empty
 * qualifier.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.EnvironmentInfoProviderFactory

internal class EnvironmentInfoSupplier(private val diModule: DiModule) : (ParametersHolder) -> EnvironmentInfoProvider {

    override fun invoke(it: ParametersHolder): EnvironmentInfoProvider {
        // Context is looked up each time this runs, using an empty ParametersHolder. The call's
        // own parameters are ignored.
        return EnvironmentInfoProviderFactory.create(
            diModule.provide(
                createKey("", Context::class.java),
                ParametersHolder()
            )
        )
    }
}
