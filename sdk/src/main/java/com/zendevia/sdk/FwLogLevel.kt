/*
 * Host-facing log levels: five, one fewer than the six of the internal LogLevel.
 */
package com.zendevia.sdk

/**
 * The level of a log entry handed to [FwLogAppender].
 */
enum class FwLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
