/*
 * Builds, once when the class loads, an int array indexed by LogLevel ordinal that gives each
 * level a fixed case number: VERBOSE 1, DEBUG 2, INFO 3, WARN 4, ERROR 5, ASSERT 6.
 */
package com.zendevia.sdk.internal;

import com.zendevia.logger.LogLevel;

/**
 * Maps each {@link LogLevel} ordinal to its case number in a switch over log levels.
 */
public abstract class LogLevelOrdinals {
    /**
     * Any ordinal that is not assigned below keeps the default 0, which matches none of the case
     * numbers.
     */
    public static final int[] CASE_NUMBERS;

    static {
        int[] map = new int[LogLevel.values().length];
        // Each assignment has its own try, so a constant missing from the LogLevel loaded at run
        // time raises NoSuchFieldError for that entry alone, and the other entries are still
        // filled.
        try {
            map[LogLevel.VERBOSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogLevel.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogLevel.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogLevel.WARN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogLevel.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogLevel.ASSERT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        CASE_NUMBERS = map;
    }
}
