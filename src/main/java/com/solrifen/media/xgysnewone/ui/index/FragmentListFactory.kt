/*
 * Builds the tab fragments in tab order: HomeFragment, VideoLibFragment, MediaLibFragment,
 * MineFragment.
 */
package com.solrifen.media.xgysnewone.ui.index

import com.solrifen.media.xgysnewone.ui.index.home.HomeFragment
import com.solrifen.media.xgysnewone.ui.index.lib.VideoLibFragment
import com.solrifen.media.xgysnewone.ui.index.medialib.MediaLibFragment
import com.solrifen.media.xgysnewone.ui.mine.MineFragment
import com.qunidayede.supportlibrary.core.view.BaseFragment

object FragmentListFactory : () -> ArrayList<BaseFragment> {
    /**
     * Each call creates new instances, and IndexActivity calls it once through lazy. The list
     * order must match the position-to-tab mapping in IndexActivity.onPageSelected.
     */
    override fun invoke(): ArrayList<BaseFragment> {
        return arrayListOf(
            HomeFragment(),
            VideoLibFragment(),
            MediaLibFragment(),
            MineFragment()
        )
    }
}
