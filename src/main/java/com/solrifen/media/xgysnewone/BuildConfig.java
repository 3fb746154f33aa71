package com.solrifen.media.xgysnewone;

/**
 * The build constants the code reads (aapt does not generate this class here).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.solrifen.media.xgysnewone";
}
