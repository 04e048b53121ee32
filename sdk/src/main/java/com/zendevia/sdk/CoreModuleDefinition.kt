/*
 * Registers the core services of a DI module. Invoking an instance with a DiModule adds one
 * singleProvide binding per service type, each under an empty qualifier, so every type here is
 * told apart by its class alone.
 */
package com.zendevia.sdk

import com.zendevia.bus.FwBus
import com.zendevia.bus.FwReadOnlyBus
import com.zendevia.di.module.DiModule
import com.google.gson.Gson
import com.zendevia.network.http.HttpClient
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.storage.CacheWindowManager
import com.zendevia.storage.KeyValueStorage
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.TimeHelper
import com.zendevia.utility.UniqueIdProvider

internal class CoreModuleDefinition(
    private val baseUrl: String
) : (DiModule) -> Unit {

    /**
     * The providers for KeyValueStorage, CacheWindowManager and EnvironmentInfoProvider are given
     * the same module being filled, while the rest are objects that take no arguments.
     */
    override fun invoke(module: DiModule) {
        module.singleProvide(Gson::class.java, "", GsonProvider)
        module.singleProvide(KeyValueStorage::class.java, "", KeyValueStorageProvider(diModule = module))
        module.singleProvide(CacheWindowManager::class.java, "", CacheWindowManagerProvider(diModule = module))
        module.singleProvide(EnvironmentInfoProvider::class.java, "", EnvironmentInfoSupplier(diModule = module))
        module.singleProvide(UniqueIdProvider::class.java, "", UniqueIdSupplier)
        module.singleProvide(TimeHelper::class.java, "", TimeHelperSupplier)
        module.singleProvide(SessionManager::class.java, "", SessionManagerSupplier)
        module.singleProvide(FwBus::class.java, "", FwBusSupplier)
        module.singleProvide(FwReadOnlyBus::class.java, "", FwReadOnlyBusSupplier)
        // The constructor's baseUrl is used here and nowhere else in this class.
        module.singleProvide(HttpClient::class.java, "", HttpClientProvider(baseUrl = baseUrl))
    }
}
