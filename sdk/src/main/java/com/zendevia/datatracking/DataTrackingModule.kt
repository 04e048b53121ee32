/*
 * Binds a single TrafficSourceRepository whose KeyValueStorage is resolved on first use through
 * the scope that the module is loaded into; if storage can't be resolved, that provide call
 * throws.
 */
package com.zendevia.datatracking

import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.storage.KeyValueStorage

val dataTrackingServiceModule = module {
    singleProvide { TrafficSourceRepository(provide(createKey("", KeyValueStorage::class.java), ParametersHolder())) }
}
