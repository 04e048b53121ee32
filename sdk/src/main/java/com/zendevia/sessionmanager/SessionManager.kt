/*
 * SessionManagerFactory.create builds a new, memberless SessionManager on every call.
 */
package com.zendevia.sessionmanager

class SessionManager

object SessionManagerFactory {
    fun create() = SessionManager()
}
