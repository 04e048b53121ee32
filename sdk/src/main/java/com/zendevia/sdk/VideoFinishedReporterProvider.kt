/*
 * Wires each new VideoFinishedReporter to the HostAppAnalyticsReporter bound in the DiModule
 * passed at construction, so that binding has to be registered before the first invoke.
 */
package com.zendevia.sdk

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.analytics.VideoFinishedReporter

internal class VideoFinishedReporterProvider(private val module: DiModule) :
    (ParametersHolder) -> VideoFinishedReporter {

    /**
     * Resolves the host-app analytics reporter from the module on each call and hands it to a new
     * VideoFinishedReporter. Parameters are ignored.
     */
    override fun invoke(it: ParametersHolder): VideoFinishedReporter {
        // The empty qualifier selects the unqualified binding, and a new ParametersHolder is
        // passed rather than the incoming one.
        val analyticsReporter = module.provide<HostAppAnalyticsReporter>(
            createKey("", HostAppAnalyticsReporter::class.java),
            ParametersHolder(),
        )
        return VideoFinishedReporter(analyticsReporter)
    }
}
