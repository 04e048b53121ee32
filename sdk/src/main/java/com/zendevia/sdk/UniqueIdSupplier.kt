/*
 * Creates a UniqueIdProvider through UniqueIdProviderFactory on each invocation; the parameters
 * holder passed in is not read.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.utility.UniqueIdProviderFactory

internal object UniqueIdSupplier : (ParametersHolder) -> UniqueIdProvider {

    override fun invoke(it: ParametersHolder): UniqueIdProvider {
        return UniqueIdProviderFactory.create()
    }
}
