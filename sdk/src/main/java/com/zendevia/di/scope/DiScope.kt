/*
 * Resolves keys across the modules loaded into one scope, newest first, and then hands the lookup
 * to the parent chain. GlobalDiScope sits at the root, and ScopeComponent lets a scope register
 * there by its id.
 */
package com.zendevia.di.scope

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiKey
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds loaded modules. A binding missing here is looked up in the parent scope.
 */
open class DiScope(
    val scopeId: String = UUID.randomUUID().toString(),
    private val parent: DiScope? = null,
) {
    /**
     * Copy-on-write, so modules can be loaded while a lookup is iterating.
     */
    private val loaded = CopyOnWriteArrayList<DiModule>()

    fun modules(vararg modules: DiModule) = modules(modules.toList())

    fun modules(modules: List<DiModule>) = modules.forEach { module(it) }

    fun module(module: DiModule) {
        // A module points at one scope; loading it into a second scope redirects its provide calls
        // there.
        module.scope = this
        loaded.add(module)
    }

    fun module(block: DiModule.() -> Unit) = module(DiModule().apply(block))

    /**
     * A module loaded later wins over an earlier one that binds the same key. Null when nothing is
     * bound.
     */
    fun <T> provide(key: DiKey<T>, params: ParametersHolder): T? {
        // Example: modules A and then B both bind key K; B is checked first, so B's value wins
        // unless it is null.
        for (module in loaded.reversed()) {
            module.resolve(key, params)?.let { return it }
        }
        return parent?.provide(key, params)
    }

    fun <T> provideOrNull(key: DiKey<T>, params: ParametersHolder): T? = provide(key, params)
}

/**
 * A component whose [scope] can be bound, so others can find it by its scope id.
 */
interface ScopeComponent {
    val scope: DiScope

    fun bindDi() = GlobalDiScope.bind(scope)

    fun unbindDi() = GlobalDiScope.unbind(scope)
}
