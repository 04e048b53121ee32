package com.zendevia.sdk

/**
 * A contract for appending log messages.
 * @see [FireworkSdkConfig.Builder.logAppender]
 */
interface FwLogAppender {
    /**
     * Appends a log message with the specified log level, tag, message, and optional throwable.
     *
     * @param level The log level. See supported [FwLogLevel] Levels
     * @param tag The tag for the log message.
     * @param message The log message.
     * @param throwable A throwable associated with the log message, or null.
     */
    fun appendLog(level: FwLogLevel, tag: String, message: String, throwable: Throwable?)
}
