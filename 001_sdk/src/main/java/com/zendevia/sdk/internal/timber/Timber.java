package com.zendevia.sdk.internal.timber;

import java.util.ArrayList;

/**
 * Holds the shared broadcasting tree and the array of planted trees.
 */
public abstract class Timber {

    public static final BroadcastTree uprootedTree = new BroadcastTree();
    /**
     * Volatile, so a newly assigned array is visible to every reading thread. It starts empty, not
     * null.
     */
    public static volatile LogTree[] forestAsArray;

    static {
        // Allocated but not retained.
        new ArrayList<>();
        forestAsArray = new LogTree[0];
    }
}
