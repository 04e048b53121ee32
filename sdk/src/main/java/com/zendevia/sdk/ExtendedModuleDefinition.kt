/*
 * Adds three bindings to a DI module: the device id, the authenticator config provider and the web
 * socket base URL. The two String bindings are told apart only by their qualifiers.
 */
package com.zendevia.sdk

import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.di.module.DiModule
import com.zendevia.utility.UniqueIdProvider

/**
 * Dependencies which need internal information about user Id Type should be added here
 */
internal class ExtendedModuleDefinition(
    private val internalUserIdProvider: InternalUserIdProvider,
    private val config: FireworkSdkConfig,
    private val uniqueIdProvider: UniqueIdProvider,
    private val webSocket: String
) : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        // Read once per invoke, so the device id binding and the authenticator config factory both
        // get the same value.
        val generatedUserId = internalUserIdProvider.get()
        module.singleProvide(
            String::class.java,
            "DEVICE_ID_QUALIFIER",
            DeviceIdProvider(generatedUserId = generatedUserId)
        )
        module.singleProvide(
            AuthenticatorConfigProvider::class.java,
            "",
            AuthenticatorConfigProviderFactory(
                config = config,
                generatedUserId = generatedUserId,
                uniqueIdProvider = uniqueIdProvider
            )
        )
        // Consumers must ask for String with this exact qualifier, because the device id binding
        // shares the same type.
        module.singleProvide(
            String::class.java,
            "WEB_SOCKET_BASE_URL_QUALIFIER",
            WebSocketBaseUrlProvider(webSocket = webSocket)
        )
    }

}
