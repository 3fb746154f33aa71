package com.qunidayede.supportlibrary.core.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Kotlin root of [BaseActivity]: the Kotlin Android Extensions plugin gives it the view cache
 * `_$_findCachedViewById(id)` / `_$_clearFindViewByIdCache()` that the Java screens call and
 * override (Kotlin screens get their own from the plugin).
 */
open class ViewCacheActivity : AppCompatActivity()
