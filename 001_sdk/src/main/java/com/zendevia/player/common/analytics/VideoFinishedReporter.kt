package com.zendevia.player.common.analytics

import com.zendevia.analyticsevents.HostAppAnalyticsReporter

class VideoFinishedReporter(val hostAppAnalyticsReporter: HostAppAnalyticsReporter)
