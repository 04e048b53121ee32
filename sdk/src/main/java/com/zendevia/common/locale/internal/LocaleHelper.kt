/*
 * Keeps one process-wide locale, the default when the object is first used, replaced only through
 * setLocale.
 */
package com.zendevia.common.locale.internal

import java.util.Locale

/**
 * Holds the locale that the SDK uses; the device's default until one is set.
 */
object LocaleHelper {
    @Volatile
    var locale: Locale = Locale.getDefault()
        private set

    fun setLocale(locale: Locale) {
        this.locale = locale
    }
}
