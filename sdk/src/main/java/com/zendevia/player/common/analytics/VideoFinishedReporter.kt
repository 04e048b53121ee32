/*
 * Holds a HostAppAnalyticsReporter received through its constructor and declares no members.
 */
package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.HostAppAnalyticsReporter

class VideoFinishedReporter(private val hostAppAnalyticsReporter: HostAppAnalyticsReporter)
