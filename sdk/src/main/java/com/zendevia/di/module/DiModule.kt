/*
 * Stores providers keyed by qualifier and class, and a DiScope loads the module and sets its
 * scope. Single bindings cache their first result, while factory bindings call the provider each
 * time. Lookups across modules go back through the scope.
 */
package com.zendevia.di.module

import com.zendevia.di.common.DiKey
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.scope.DiScope

/**
 * A set of bindings. Providers resolve their own dependencies through [provide], which looks in the
 * scope the module is loaded in, so a provider can use a binding of another module.
 */
class DiModule {
    /**
     * Set by DiScope.module; while it is null, provide always throws.
     */
    internal var scope: DiScope? = null
    private val bindings = LinkedHashMap<DiKey<*>, Binding<*>>()

    /**
     * The provider runs once, on the first resolution; later resolutions give the same instance.
     */
    fun <T> singleProvide(type: Class<out T>, qualifier: String, provider: (ParametersHolder) -> T) {
        bindings[DiKey(qualifier, type)] = Binding(provider, single = true)
    }

    /**
     * The provider runs on every resolution.
     */
    fun <T> factoryProvide(type: Class<out T>, qualifier: String, provider: (ParametersHolder) -> T) {
        bindings[DiKey(qualifier, type)] = Binding(provider, single = false)
    }

    inline fun <reified T : Any> singleProvide(name: String = "", noinline provider: (ParametersHolder) -> T) =
        singleProvide(T::class.java, name, provider)

    /**
     * A null from the scope, whether the key is unbound or a provider returned null, becomes an
     * IllegalStateException.
     */
    fun <T> provide(key: DiKey<T>, params: ParametersHolder): T =
        scope?.provide(key, params) ?: error("No value found for type ${key.type}")

    internal fun <T> resolve(key: DiKey<T>, params: ParametersHolder): T? {
        @Suppress("UNCHECKED_CAST")
        return (bindings[key] as Binding<T>?)?.get(params)
    }

    private class Binding<T>(private val provider: (ParametersHolder) -> T, private val single: Boolean) {
        private var created = false
        private var instance: T? = null

        /**
         * Locked per binding, so first calls that race run the provider only once. The created
         * flag marks completion, so a null result is cached too, while a provider that throws
         * leaves the flag false and is retried.
         */
        @Synchronized
        fun get(params: ParametersHolder): T? {
            if (!single) return provider(params)
            if (!created) {
                instance = provider(params)
                created = true
            }
            return instance
        }
    }
}
