/*
 * Builds the authenticator configuration for dependency injection by combining the SDK config's
 * client and user ids with a generated user id and an id from the UniqueIdProvider.
 */
package com.zendevia.sdk

import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.sdk.internal.DefaultAuthenticatorConfigProvider
import com.zendevia.utility.UniqueIdProvider

/**
 * Acts as a provider function, which the DI module can call whenever it needs an
 * AuthenticatorConfigProvider.
 */
internal class AuthenticatorConfigProviderFactory(
    private val config: FireworkSdkConfig,
    private val generatedUserId: String,
    private val uniqueIdProvider: UniqueIdProvider
) : (ParametersHolder) -> AuthenticatorConfigProvider {
    /**
     * The argument order matters: client id, generated user id, configured user id, then the UUID.
     */
    override fun invoke(parametersHolder: ParametersHolder): AuthenticatorConfigProvider {
        // getUUID is called each time invoke runs, not once when the factory is built.
        return DefaultAuthenticatorConfigProvider(
            config.clientId,
            generatedUserId,
            config.userId,
            uniqueIdProvider.getUUID()
        )
    }
}
