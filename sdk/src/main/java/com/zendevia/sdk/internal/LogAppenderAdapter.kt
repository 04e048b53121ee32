/*
 * Bridges the SDK's internal logger to a host-supplied FwLogAppender. The filter lets through only
 * logs whose target is EXTERNAL. appendLog maps each LogLevel to its FwLogLevel counterpart and
 * forwards the tag, message and throwable unchanged.
 */
package com.zendevia.sdk.internal

import com.zendevia.logger.LogAppender
import com.zendevia.logger.LogFilter
import com.zendevia.logger.LogLevel
import com.zendevia.logger.LogTarget
import com.zendevia.sdk.FwLogAppender
import com.zendevia.sdk.FwLogLevel

class LogAppenderAdapter(private val appender: FwLogAppender) : LogAppender {
    // Only logs aimed at the external target reach the host app's appender
    override val filter = LogFilter { target, logLevel, message, throwable ->
        target == LogTarget.EXTERNAL
    }

    override fun appendLog(
        level: LogLevel,
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        // Any LogLevel value not listed here is reported as FwLogLevel.ERROR.
        val fwLevel = when (level) {
            LogLevel.VERBOSE -> FwLogLevel.VERBOSE
            LogLevel.DEBUG -> FwLogLevel.DEBUG
            LogLevel.INFO -> FwLogLevel.INFO
            LogLevel.WARN -> FwLogLevel.WARN
            else -> FwLogLevel.ERROR
        }
        appender.appendLog(
            level = fwLevel,
            tag = tag,
            message = message,
            throwable = throwable
        )
    }
}
