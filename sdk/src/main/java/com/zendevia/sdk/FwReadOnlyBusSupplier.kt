/*
 * Creates an FwReadOnlyBus through FwBusFactory.createReadOnly, ignoring the parameters passed in.
 */
package com.zendevia.sdk

import com.zendevia.bus.FwBusFactory
import com.zendevia.bus.FwReadOnlyBus
import com.zendevia.di.common.ParametersHolder

internal object FwReadOnlyBusSupplier : (ParametersHolder) -> FwReadOnlyBus {

    override fun invoke(it: ParametersHolder): FwReadOnlyBus {
        return FwBusFactory.createReadOnly()
    }
}
