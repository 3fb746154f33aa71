package com.solrifen.media.xgysnewone.utils

import android.content.Context
import com.alibaba.fastjson.JSON
import com.qunidayede.supportlibrary.AppContextHolder

/**
 * 搜索历史：JSON 数组存于 SharedPreferences "default_storage" 的 "history" 键，最新在前，最多 [MAX] 条。
 * [historyItems] is the in-memory copy the search pages share; null until first read.
 */
object HistoryStore {
    private const val SP_NAME = "default_storage"
    private const val KEY = "history"
    private const val MAX = 10

    var historyItems: MutableList<String>? = null

    /** The saved keywords, newest first (loaded from preferences on first use). */
    fun items(): MutableList<String> {
        // The cached list is returned as is. Callers share it, and changes to it are visible to
        // all of them.
        historyItems?.let { return it }
        val sp = AppContextHolder.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // A missing key parses as "[]", and a null parse result becomes an empty list.
        val loaded = JSON.parseArray(sp.getString(KEY, "[]") ?: "[]", String::class.java) ?: mutableListOf()
        historyItems = loaded
        return loaded
    }

    /** Puts [words] first (once) and writes the list; false when [words] is blank. */
    fun save(words: String?): Boolean {
        val word = words?.trim()
        if (word.isNullOrEmpty()) {
            return false
        }
        val list = items()
        // Removing first keeps each word once: [a, b, c] saving "b" gives [b, a, c].
        list.remove(word)
        list.add(0, word)
        // Drops the oldest entries beyond MAX (10).
        while (list.size > MAX) {
            list.removeAt(list.size - 1)
        }
        AppContextHolder.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY, JSON.toJSONString(list)).apply()
        return true
    }
}
