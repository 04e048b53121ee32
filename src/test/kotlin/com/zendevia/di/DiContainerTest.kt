/*
 * Exercises the DI container on its own: single versus factory bindings, qualifiers, a provider
 * reaching another module's binding through its scope, child scopes falling back to GlobalDiScope
 * and found by id while bound, and SynchronizedLazyImpl retrying a failed initializer.
 */
package com.zendevia.di

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class DiContainerTest {
    private val params = ParametersHolder()

    @Test
    fun `single gives one instance, factory a new one, and qualifiers keep bindings apart`() {
        val diScope = DiScope()
        diScope.module {
            // singleProvide keeps its first result, which assertSame relies on; factoryProvide
            // reruns its lambda on each provide, which assertNotSame relies on.
            singleProvide(StringBuilder::class.java, "") { StringBuilder("single") }
            factoryProvide(Any::class.java, "") { Any() }
            // Same class under qualifiers A and B: the key pairs qualifier with class, so neither
            // binding replaces the other.
            singleProvide(String::class.java, "A") { "a" }
            singleProvide(String::class.java, "B") { "b" }
        }

        val single = diScope.provide(createKey("", StringBuilder::class.java), params)
        assertSame(single, diScope.provide(createKey("", StringBuilder::class.java), params))
        assertNotSame(diScope.provide(createKey("", Any::class.java), params), diScope.provide(createKey("", Any::class.java), params))
        assertEquals("a", diScope.provide(createKey("A", String::class.java), params))
        assertEquals("b", diScope.provide(createKey("B", String::class.java), params))
        assertNull(diScope.provideOrNull(createKey("C", String::class.java), params))
    }

    @Test
    fun `a provider resolves another module's binding through its scope, and a missing one throws`() {
        val diScope = DiScope()
        val consumer = module {
            // provide here goes through the scope the module joins, so the name binding from a
            // module listed later still resolves when greeting is first provided.
            singleProvide(String::class.java, "greeting") {
                "hello " + provide(createKey("name", String::class.java), params)
            }
        }
        diScope.modules(consumer, module { singleProvide(String::class.java, "name") { "world" } })

        assertEquals("hello world", diScope.provide(createKey("greeting", String::class.java), params))
        val missing = assertThrows(IllegalStateException::class.java) {
            consumer.provide(createKey("", Int::class.javaObjectType), params)
        }
        // Int::class.javaObjectType is java.lang.Integer, so the message reads No value found for
        // type class java.lang.Integer.
        assertEquals("No value found for type ${Int::class.javaObjectType}", missing.message)
    }

    @Test
    fun `a scope falls back to the global scope and is found by its id only while bound`() {
        GlobalDiScope.module { singleProvide(String::class.java, "global-only") { "from global" } }
        val child = scope { module { singleProvide<String>(name = "child-only") { "from child" } } }

        assertEquals("from global", child.provide(createKey("global-only", String::class.java), params))
        // Fallback runs one way: the global scope cannot see a child's binding, and
        // GlobalDiScope.provide answers a miss with null.
        assertNull(GlobalDiScope.provide(createKey("child-only", String::class.java), params))
        GlobalDiScope.bind(child)
        assertSame(child, GlobalDiScope.findScope(child.scopeId))
        GlobalDiScope.unbind(child)
        assertNull(GlobalDiScope.findScope(child.scopeId))
    }

    @Test
    fun `a lazy whose initializer throws runs it again on the next access`() {
        var calls = 0
        val lazy = SynchronizedLazyImpl({ if (++calls == 1) error("not yet") else "ready" }, null)

        // The failed first run leaves the lazy unset, so the next access runs the initializer
        // again; the third access reuses the stored value, which is why calls ends at 2.
        assertThrows(IllegalStateException::class.java) { lazy.value }
        assertEquals("ready", lazy.value)
        assertEquals("ready", lazy.value)
        assertEquals(2, calls)
    }
}
