package com.qunidayede.supportlibrary;

import support.base.BaseApplication;

/** Holds the running application (set by BaseApplication.onCreate). */
public final class AppContextHolder {
    /**
     * Static and unset by default, so this stays null until something assigns it. Read it only
     * after that.
     */
    public static BaseApplication context;

    private AppContextHolder() {
    }
}
