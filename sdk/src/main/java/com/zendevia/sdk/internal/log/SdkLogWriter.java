/*
 * Supplies a DefaultLogWriter tagged "ExampleSdk". For each level it exposes a lazy overload
 * taking a Function0 and a string overload. Each one delegates straight to
 * DefaultLogWriter.DefaultImpls with this instance as the receiver, so the only behaviour this
 * class adds is the tag.
 */
package com.zendevia.sdk.internal.log;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

public final class SdkLogWriter implements DefaultLogWriter {
    /**
     * The tag is a literal, so all instances share it.
     */
    public final String getTag() {
        return "ExampleSdk";
    }

    /**
     * The message supplier is handed on uncalled, and DefaultImpls.d decides whether to run it.
     */
    public final void d(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.d(this, target, e, function);
    }

    /**
     * The message comes first here, ahead of target and the throwable.
     */
    public final void d(String s, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.d(this, s, target, e);
    }

    public final void e(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.e(this, target, e, function);
    }

    public final void e(String s, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.e(this, s, target, e);
    }

    /**
     * Info logging delegates in exactly the same way as the other levels.
     */
    public final void i(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.i(this, target, e, function);
    }

    public final void i(String s, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.i(this, s, target, e);
    }

    public final void v(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.v(this, target, e, function);
    }

    public final void v(String s, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.v(this, s, target, e);
    }

    /**
     * Warnings add no check of their own before delegating.
     */
    public final void w(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.w(this, target, e, function);
    }

    public final void w(String s, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.w(this, s, target, e);
    }

    public final void wtf(LogTarget target, Throwable e, Function0 function) {
        DefaultLogWriter.DefaultImpls.wtf(this, target, e, function);
    }

    /**
     * Arguments reach DefaultImpls.wtf unchecked, so null handling is whatever that method does.
     */
    public final void wtf(String s, LogTarget target, Throwable e) {
        DefaultLogWriter.DefaultImpls.wtf(this, s, target, e);
    }
}
