/*
 * A double-checked lazy value: a volatile read skips the lock once the value is set, and a private
 * sentinel marks the unset state, so null is a valid result.
 */
package com.zendevia.di.lazy

/**
 * A lazy value computed once under [lock] (this instance when null). An initializer that throws
 * runs again on the next access.
 */
class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any?) : Lazy<T> {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UNINITIALIZED
    private val lock = lock ?: this

    override val value: T
        get() {
            if (_value === UNINITIALIZED) {
                synchronized(lock) {
                    // Checked again under the lock, so a thread that raced past the first check
                    // doesn't run the initializer a second time.
                    if (_value === UNINITIALIZED) {
                        _value = initializer!!()
                        // Dropping the initializer releases whatever it captured.
                        initializer = null
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED

    private object UNINITIALIZED
}
