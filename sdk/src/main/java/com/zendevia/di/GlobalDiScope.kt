/*
 * Serves as the root scope and as a registry of other scopes by id. Code that holds only a scope
 * id, such as an intent extra, can reach a scope this way; binding a second scope with the same id
 * replaces the first.
 */
package com.zendevia.di

import com.zendevia.di.scope.DiScope
import java.util.concurrent.ConcurrentHashMap

/**
 * The scope that startDi fills, and the parent of every scope made with `scope { }`.
 */
object GlobalDiScope : DiScope("global") {
    private val boundScopes = ConcurrentHashMap<String, DiScope>()

    fun bind(scope: DiScope) {
        boundScopes[scope.scopeId] = scope
    }

    fun unbind(scope: DiScope) {
        boundScopes.remove(scope.scopeId)
    }

    fun findScope(scopeId: String): DiScope? = boundScopes[scopeId]
}
