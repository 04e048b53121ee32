package com.zendevia.sdk.internal.timber;

/** Receives log messages at each level. */
public abstract class LogTree {

    /**
     * Nothing is kept from construction, so subclasses start with no per-thread state and must
     * hold any they need themselves.
     */
    public LogTree() {
    }

    /** Write a debug log message. */
    public abstract void debug(Throwable t, String message, Object... args);

    /** Write a verbose log message. */
    public abstract void verbose(Throwable t, String message, Object... args);

    /** Write an info log message. */
    public abstract void info(Throwable t, String message, Object... args);

    /** Write an error log message. */
    public abstract void error(Throwable t, String message, Object... args);

    /** Write a warning log message. */
    public abstract void warn(Throwable t, String message, Object... args);

    /** Write a wtf log message. */
    public abstract void wtf(Throwable t, String message, Object... args);
}
