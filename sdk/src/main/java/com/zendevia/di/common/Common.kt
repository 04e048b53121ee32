/*
 * Defines the binding key and resolution parameters; DiKey equality compares qualifier and class,
 * so separately built keys still match.
 */
package com.zendevia.di.common

/**
 * Parameters handed to a provider when a binding is resolved.
 */
class ParametersHolder

/**
 * Identifies a binding: the same type under two qualifiers is two bindings.
 */
data class DiKey<T>(val qualifier: String, val type: Class<out T>)

fun <T> createKey(qualifier: String, type: Class<T>): DiKey<T> = DiKey(qualifier, type)
