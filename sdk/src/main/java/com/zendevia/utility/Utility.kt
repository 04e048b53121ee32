/*
 * Factories here build a new instance on every call; only UniqueIdProvider has behavior, a random
 * UUID string per getUUID, while TimeHelper and EnvironmentInfoProvider carry no methods.
 */
package com.zendevia.utility

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.UUID

/**
 * Gives a new random id on each call.
 */
class UniqueIdProvider {
    fun getUUID(): String = UUID.randomUUID().toString()
}

object UniqueIdProviderFactory {
    fun create() = UniqueIdProvider()
}

class TimeHelper

object TimeHelperFactory {
    fun create() = TimeHelper()
}

/**
 * Facts about the device and the host app.
 */
class EnvironmentInfoProvider(private val context: Context)

object EnvironmentInfoProviderFactory {
    fun create(context: Context) = EnvironmentInfoProvider(context)
}

/**
 * API 33 (TIRAMISU) added an ApplicationInfoFlags overload; earlier versions need the deprecated
 * int form, so flags are widened to Long only on the new path.
 */
fun Context.getApplicationInfoCompat(flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        packageManager.getApplicationInfo(packageName, flags)
    }
