/*
 * Covers runtime settings and log routing after init. @Before passes TestHost.initOnce a block
 * setting HostAppender as log appender, so whatever the SDK forwards to the host lands in its
 * list. The first test changes settings through FireworkSdk and reads the function-valued bindings
 * back; the others clear HostAppender first, because that object's list outlives each test, then
 * check which writers reach the host, how LogLevel maps to FwLogLevel, and how TimberLogAppender
 * behaves.
 */
package com.zendevia.sdk

import com.zendevia.common.locale.internal.LocaleHelper
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.logger.LogLevel
import com.zendevia.logger.LogTarget
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.sdk.internal.LogAppenderAdapter
import com.zendevia.sdk.internal.NetworkLogWriter
import com.zendevia.sdk.internal.log.SdkLogWriter
import com.zendevia.sdk.internal.timber.LogTree
import com.zendevia.sdk.internal.timber.Timber
import com.zendevia.sdk.internal.timber.TimberLogAppender
import com.zendevia.tracking.TrackingLevel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsAndLogsTest {
    @Before
    fun initOnce() = TestHost.initOnce { logAppender(HostAppender) }

    /**
     * Function bindings are keyed by Function0 whatever they return; invoking the result reads the
     * setting as it is now.
     */
    private fun current(qualifier: String): Any? =
        GlobalDiScope.provide(createKey(qualifier, Function0::class.java), ParametersHolder())!!.invoke()

    @Test
    fun `runtime settings change what the function bindings return`() {
        // Each public Fw value maps to the internal value of the same name.
        FireworkSdk.setTrackingLevel(FwTrackingLevel.ESSENTIAL_ONLY)
        FireworkSdk.setLivestreamPlayerVersion(FwLivestreamPlayerVersion.V2)
        FireworkSdk.setVideoPlayerVersion(FwVideoPlayerVersion.V2)
        FireworkSdk.setPlayerLaunchMode(FwPlayerActivityLaunchMode.SINGLE_INSTANCE)
        assertEquals(TrackingLevel.ESSENTIAL_ONLY, current("TRACKING_LEVEL_QUALIFIER"))
        assertEquals(LivestreamPlayerVersion.V2, current("LIVESTREAM_PLAYER_VERSION_QUALIFIER"))
        assertEquals(VideoPlayerVersion.V2, current("VIDEO_PLAYER_VERSION_QUALIFIER"))
        assertEquals(PlayerLaunchMode.SINGLE_INSTANCE, current("PLAYER_ACTIVITY_LAUNCH_MODE_QUALIFIER"))

        // A second round shows nothing is fixed at first resolve: NONE replaces ESSENTIAL_ONLY.
        FireworkSdk.setTrackingLevel(FwTrackingLevel.NONE)
        FireworkSdk.setPlayerLaunchMode(FwPlayerActivityLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY)
        assertEquals(TrackingLevel.NONE, current("TRACKING_LEVEL_QUALIFIER"))
        assertEquals(PlayerLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY, current("PLAYER_ACTIVITY_LAUNCH_MODE_QUALIFIER"))

        // The locale goes to LocaleHelper rather than to a function binding.
        FireworkSdk.setLocale(Locale.JAPAN)
        assertEquals(Locale.JAPAN, LocaleHelper.locale)
    }

    @Test
    fun `entries aimed at the host reach its appender, others do not`() {
        HostAppender.entries.clear()
        val failure = RuntimeException("boom")

        SdkLogWriter().e("sdk failed", LogTarget.EXTERNAL, failure)
        // The lambda's text is the message the host receives.
        NetworkLogWriter().i(LogTarget.EXTERNAL, null) { "request sent" }
        // An INTERNAL entry is kept from the host.
        SdkLogWriter().d("internal detail", LogTarget.INTERNAL, null)
        // The HttpClient's logger does not reach the host either, which is why only two entries
        // are expected.
        GlobalDiScope.provide(createKey("", HttpClient::class.java), ParametersHolder())!!.config.logger.e("http failed", failure)

        // Tags come from the writers, not from the calls: ExampleSdk and Network:HttpClient.
        assertEquals(
            listOf(
                Entry(FwLogLevel.ERROR, "ExampleSdk", "sdk failed", failure),
                Entry(FwLogLevel.INFO, "Network:HttpClient", "request sent", null),
            ),
            HostAppender.entries,
        )
    }

    @Test
    fun `levels map to the host's levels and the Timber appender refuses every entry but hands on a direct call`() {
        HostAppender.entries.clear()
        val adapter = LogAppenderAdapter(HostAppender)
        // Every LogLevel in declaration order goes through the adapter once, named after itself.
        LogLevel.entries.forEach { adapter.appendLog(it, "tag", it.name, null) }

        // Six LogLevels, six entries: the fifth and sixth declared both become ERROR.
        assertEquals(
            listOf(FwLogLevel.VERBOSE, FwLogLevel.DEBUG, FwLogLevel.INFO, FwLogLevel.WARN, FwLogLevel.ERROR, FwLogLevel.ERROR),
            HostAppender.entries.map { it.level },
        )
        LogTarget.entries.forEach {
            // The filter refuses even ERROR for every target.
            assertFalse(TimberLogAppender().filter.isLoggable(it, LogLevel.ERROR, "message", null))
        }
        val planted = mutableListOf<String>()
        // A recording tree; trees is emptied right after so later tests log to no tree.
        Timber.trees = arrayOf(object : LogTree() {
            override fun debug(t: Throwable?, message: String?, vararg args: Any?) { planted += "debug $message" }
            override fun verbose(t: Throwable?, message: String?, vararg args: Any?) { planted += "verbose $message" }
            override fun info(t: Throwable?, message: String?, vararg args: Any?) { planted += "info $message" }
            override fun error(t: Throwable?, message: String?, vararg args: Any?) { planted += "error $message" }
            override fun warn(t: Throwable?, message: String?, vararg args: Any?) { planted += "warn $message" }
            override fun wtf(t: Throwable?, message: String?, vararg args: Any?) { planted += "wtf $message" }
        })
        // Direct calls skip the filter: WARN lands in warn and ASSERT in wtf, each as tag ->
        // message, e.g. Player -> ready.
        TimberLogAppender().appendLog(LogLevel.WARN, "Player", "ready", null)
        TimberLogAppender().appendLog(LogLevel.ASSERT, "Player", "lost", null)
        Timber.trees = arrayOf()
        assertEquals(listOf("warn Player -> ready", "wtf Player -> lost"), planted)
    }

    /**
     * A data class, so assertEquals compares entries field by field.
     */
    private data class Entry(val level: FwLogLevel, val tag: String, val message: String, val throwable: Throwable?)

    /**
     * An object, so the appender given at init and the list read here are the same.
     */
    private object HostAppender : FwLogAppender {
        val entries = mutableListOf<Entry>()

        override fun appendLog(level: FwLogLevel, tag: String, message: String, throwable: Throwable?) {
            entries += Entry(level, tag, message, throwable)
        }
    }
}
