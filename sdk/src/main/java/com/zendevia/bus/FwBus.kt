/*
 * Each factory call returns a new anonymous bus with no members; FwBus extends the read-only type.
 */
package com.zendevia.bus

/**
 * The SDK's analytics events, as FireworkSdk.analytics gives them.
 */
interface FwReadOnlyBus

interface FwBus : FwReadOnlyBus

object FwBusFactory {
    fun create(): FwBus = object : FwBus {}

    fun createReadOnly(): FwReadOnlyBus = object : FwReadOnlyBus {}
}
