package com.zendevia.sdk.internal

import com.zendevia.network.http.HttpClientLogger

/**
 * Forwards each HTTP client log call to the config's NetworkLogWriter, reading logWriter on every
 * call.
 */
internal class HttpLogger(
    private val config: DefaultHttpClientConfigProvider
) : HttpClientLogger {
    override fun v(message: String) {
        return config.logWriter.v(message)
    }

    override fun i(message: String) {
        return config.logWriter.i(message)
    }

    override fun w(message: String, throwable: Throwable?) {
        return config.logWriter.w(message, throwable = throwable)
    }

    override fun e(message: String, throwable: Throwable?) {
        return config.logWriter.e(message, throwable = throwable)
    }
}
