/*
 * Entry points for the DI: module builds a detached module, startDi loads modules into the global
 * scope, and scope creates a child of it.
 */
package com.zendevia.di.functions

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope

fun module(block: DiModule.() -> Unit): DiModule = DiModule().apply(block)

fun startDi(block: DiScope.() -> Unit) = GlobalDiScope.block()

/**
 * A new scope whose missing bindings are looked up in [GlobalDiScope].
 */
fun scope(block: DiScope.() -> Unit): DiScope = DiScope(parent = GlobalDiScope).apply(block)
