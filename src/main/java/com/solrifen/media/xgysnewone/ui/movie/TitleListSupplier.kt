/*
 * Supplies a new list holding the single tab title for MovieDescFragment.
 */
package com.solrifen.media.xgysnewone.ui.movie

object TitleListSupplier:()->ArrayList<String>{
    override fun invoke(): ArrayList<String> {
        return ArrayList<String>().also {
            it.add("更多TA的视频")
        }

    }

}
