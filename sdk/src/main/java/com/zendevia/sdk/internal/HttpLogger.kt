package com.zendevia.sdk.internal

import com.zendevia.network.http.HttpClientLogger

/**
 * Forwards each HTTP client log call to the config's NetworkLogWriter, reading settings on every
 * call.
 */
internal class HttpLogger(
    private val config: DefaultHttpClientConfigProvider
) : HttpClientLogger {
    override fun v(message: String) {
        return config.settings.v(message)
    }

    override fun i(message: String) {
        return config.settings.i(message)
    }

    override fun w(message: String, throwable: Throwable?) {
        return config.settings.w(message, throwable = throwable)
    }

    override fun e(message: String, throwable: Throwable?) {
        return config.settings.e(message, throwable = throwable)
    }
}
