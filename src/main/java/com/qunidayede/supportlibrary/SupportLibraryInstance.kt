package com.qunidayede.supportlibrary

import support.base.BaseApplication

/** Kotlin access to the application held by [AppContextHolder]. */
object SupportLibraryInstance {
    /**
     * Declared non-null, so reading it before the Java field is set throws instead of returning
     * null.
     */
    val context: BaseApplication
        get() = AppContextHolder.context
}
