/*
 * Routes log entries to the registered appenders, and each appender decides through its own
 * filter. Writers call the Logger object with a fixed tag. The filter sees the target, but the
 * appender receives only the level, tag, message and throwable.
 */
package com.zendevia.logger

import java.util.concurrent.CopyOnWriteArrayList

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT }

/**
 * Who a log entry is meant for: the SDK itself, or the host app too.
 */
enum class LogTarget { INTERNAL, EXTERNAL }

/**
 * A fun interface, so a filter can be written as a lambda.
 */
fun interface LogFilter {
    fun isLoggable(target: LogTarget, level: LogLevel, message: String, throwable: Throwable?): Boolean
}

interface LogAppender {
    val filter: LogFilter

    fun appendLog(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}

/**
 * Hands each entry to every registered appender whose filter accepts it.
 */
object Logger {
    /**
     * Copy-on-write, so registering during a dispatch doesn't disturb the pass under way. Nothing
     * removes duplicates: an appender registered twice receives each entry twice.
     */
    private val appenders = CopyOnWriteArrayList<LogAppender>()

    fun registerAppender(appender: LogAppender) {
        appenders.add(appender)
    }

    /**
     * Every filter runs before any appender writes, and with no appender accepting, the entry is
     * dropped silently. Example: a filter that accepts only EXTERNAL ignores a call that uses the
     * default INTERNAL target.
     */
    fun log(level: LogLevel, tag: String, target: LogTarget, message: String, throwable: Throwable?) {
        appenders.filter { it.filter.isLoggable(target, level, message, throwable) }
            .forEach { it.appendLog(level, tag, message, throwable) }
    }
}

/**
 * A writer that logs under its [tag]; each level takes the message as text or as a lambda.
 */
interface DefaultLogWriter {
    val tag: String

    /**
     * Each level has two overloads: the lambda form puts the message last so trailing-lambda
     * syntax works, and the string form puts it first. The lambda is called once, here, before
     * Logger.log.
     */
    fun v(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, message: () -> String) =
        Logger.log(LogLevel.VERBOSE, tag, target, message(), throwable)

    fun v(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null) =
        Logger.log(LogLevel.VERBOSE, tag, target, message, throwable)

    fun d(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, message: () -> String) =
        Logger.log(LogLevel.DEBUG, tag, target, message(), throwable)

    fun d(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null) =
        Logger.log(LogLevel.DEBUG, tag, target, message, throwable)

    fun i(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, message: () -> String) =
        Logger.log(LogLevel.INFO, tag, target, message(), throwable)

    fun i(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null) =
        Logger.log(LogLevel.INFO, tag, target, message, throwable)

    fun w(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, message: () -> String) =
        Logger.log(LogLevel.WARN, tag, target, message(), throwable)

    fun w(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null) =
        Logger.log(LogLevel.WARN, tag, target, message, throwable)

    fun e(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, message: () -> String) =
        Logger.log(LogLevel.ERROR, tag, target, message(), throwable)

    fun e(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null) =
        Logger.log(LogLevel.ERROR, tag, target, message, throwable)

    /**
     * wtf maps to LogLevel.ASSERT, not to ERROR.
     */
    fun wtf(target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null, message: () -> String) =
        Logger.log(LogLevel.ASSERT, tag, target, message(), throwable)

    fun wtf(message: String, target: LogTarget = LogTarget.INTERNAL, throwable: Throwable? = null) =
        Logger.log(LogLevel.ASSERT, tag, target, message, throwable)
}
