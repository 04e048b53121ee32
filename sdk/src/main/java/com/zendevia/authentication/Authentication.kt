/*
 * Declares the authentication ids, of which only the host user id is nullable, plus an empty DI
 * module.
 */
package com.zendevia.authentication

import com.zendevia.di.functions.module

/**
 * The ids that the SDK authenticates with.
 */
interface AuthenticatorConfigProvider {
    val clientId: String
    val userId: String
    val hostUserId: String?
    val sessionId: String
}

val authenticationServiceModule = module { }
