/*
 * Builds, once at class load, an int array indexed by LogLevel ordinal that gives each level its
 * switch case number. Here DEBUG is 1 and VERBOSE is 2, then INFO 3, WARN 4, ERROR 5, ASSERT 6.
 */
package com.zendevia.sdk.internal.timber;

import com.zendevia.logger.LogLevel;

/**
 * Maps each {@link LogLevel} ordinal to its case number in a switch over log levels.
 */
public abstract class LevelSwitchMap {
    /**
     * Unassigned ordinals stay 0 and match no case. For example,
     * CASE_NUMBERS[LogLevel.DEBUG.ordinal()] holds 1.
     */
    public static final int[] CASE_NUMBERS;

    static {
        int[] map = new int[LogLevel.values().length];
        // A separate try per constant confines a NoSuchFieldError from an absent constant to that
        // one entry.
        try {
            map[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogLevel.VERBOSE.ordinal()] = 2;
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
