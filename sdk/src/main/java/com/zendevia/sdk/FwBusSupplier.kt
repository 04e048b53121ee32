/*
 * Creates an FwBus through FwBusFactory; the supplied parameters are not used.
 */
package com.zendevia.sdk

import com.zendevia.bus.FwBus
import com.zendevia.bus.FwBusFactory
import com.zendevia.di.common.ParametersHolder

internal object FwBusSupplier : (ParametersHolder) -> FwBus {

    override fun invoke(it: ParametersHolder): FwBus {
        return FwBusFactory.create()
    }
}
