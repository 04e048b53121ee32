package com.zendevia.tracking

/**
 * The SDK's internal tracking level, mapped from FwTrackingLevel.
 */
enum class TrackingLevel { ALL, ESSENTIAL_ONLY, NONE }
