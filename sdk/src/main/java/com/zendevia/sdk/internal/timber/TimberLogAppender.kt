/*
 * Turns LogAppender output into Timber calls by prefixing the tag and routing the message through
 * Timber.broadcastTree at the matching level.
 */
package com.zendevia.sdk.internal.timber

import com.zendevia.logger.LogAppender
import com.zendevia.logger.LogFilter
import com.zendevia.logger.LogLevel

internal class TimberLogAppender : LogAppender {
    override val filter: LogFilter

    init {
        // The lambda ignores all four arguments and returns false for every call.
        filter = LogFilter { _, _, _, _ -> false }
    }

    override fun appendLog(
        level: LogLevel,
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        // For example, tag "Net" and message "timeout" become "Net -> timeout". No format args are
        // passed on.
        val logMessage = "$tag -> $message"
        when (level) {
            LogLevel.VERBOSE -> Timber.broadcastTree.verbose(throwable, logMessage)
            LogLevel.DEBUG -> Timber.broadcastTree.debug(throwable, logMessage)
            LogLevel.INFO -> Timber.broadcastTree.info(throwable, logMessage)
            LogLevel.WARN -> Timber.broadcastTree.warn(throwable, logMessage)
            LogLevel.ERROR -> Timber.broadcastTree.error(throwable, logMessage)
            // ASSERT goes to wtf. Any level without a branch is dropped by the else.
            LogLevel.ASSERT -> Timber.broadcastTree.wtf(throwable, logMessage)
            else -> Unit
        }

    }
}
