package com.zendevia.sdk.internal.timber;

/**
 * Holds the shared broadcasting tree and the array of planted trees.
 */
public abstract class Timber {

    public static final BroadcastTree broadcastTree = new BroadcastTree();
    /**
     * Volatile, so a newly assigned array is visible to every reading thread. It starts empty, not
     * null.
     */
    public static volatile LogTree[] trees;

    static {
        trees = new LogTree[0];
    }
}
