/*
 * Binds one HostAppAnalyticsReporter, created on first resolution and then reused.
 */
package com.zendevia.analyticsevents

import com.zendevia.di.functions.module

/**
 * Reports player events to the host app.
 */
class HostAppAnalyticsReporter

val hostAppAnalyticsServiceModule = module {
    singleProvide { HostAppAnalyticsReporter() }
}
