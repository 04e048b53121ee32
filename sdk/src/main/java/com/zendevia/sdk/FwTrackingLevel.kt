/*
 * Three tracking levels, declared from all, through essential only, to none.
 */
package com.zendevia.sdk

/**
 * Selected through FireworkSdk.setTrackingLevel, which forwards it to FireworkIoc.
 */
enum class FwTrackingLevel {
    ALL,
    ESSENTIAL_ONLY,
    NONE,
}
