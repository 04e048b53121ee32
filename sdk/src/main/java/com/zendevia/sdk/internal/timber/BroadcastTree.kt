/*
 * Sends each log call to every tree in Timber.trees, in that collection's iteration order, at the
 * same level and with the throwable, message and arguments unchanged. If no trees are registered,
 * a call does nothing.
 */
package com.zendevia.sdk.internal.timber

internal class BroadcastTree : LogTree() {
    override fun debug(throwable: Throwable?, message: String?, vararg args: Any?) {
        Timber.trees.forEach {
            // The spread operator passes args as separate varargs. Without it, the whole array
            // would reach each tree as one argument.
            it.debug(throwable, message, *args)
        }
    }

    override fun verbose(throwable: Throwable?, message: String?, vararg args: Any?) {
        Timber.trees.forEach {
            it.verbose(throwable, message, *args)
        }
    }

    override fun info(throwable: Throwable?, message: String?, vararg args: Any?) {
        Timber.trees.forEach {
            it.info(throwable, message, *args)
        }
    }

    override fun warn(throwable: Throwable?, message: String?, vararg args: Any?) {
        Timber.trees.forEach {
            it.warn(throwable, message, *args)
        }
    }

    override fun error(throwable: Throwable?, message: String?, vararg args: Any?) {
        Timber.trees.forEach {
            it.error(throwable, message, *args)
        }
    }

    override fun wtf(throwable: Throwable?, message: String?, vararg args: Any?) {
        Timber.trees.forEach {
            it.wtf(throwable, message, *args)
        }
    }
}
