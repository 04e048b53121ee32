package com.zendevia.sdk;

public final class BuildConfig {
    public static final String BASE_URL = "https://api.vendor.example";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "production";
    public static final String LIBRARY_PACKAGE_NAME = "com.zendevia.sdk";
    public static final String PIXEL_BASE_URL = "https://p2.tracking.example/";
    public static final String WEB_SOCKET = "wss://api.vendor.example/socket/websocket";
}
