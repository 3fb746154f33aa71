/*
 * FragmentPagerAdapter over a fixed fragment list. It also records which fragment instance is
 * currently instantiated at each position, so callers can reach a live page through
 * getCachedFragment. The cache is filled and emptied as the pager creates and destroys items.
 */
package com.solrifen.media.xgysnewone.ui.index

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: ArrayList<Fragment>,
    behavior: Int = 1 // 默认为 BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only the pages that
     * currently exist.
     */
    private val fragmentCache = SparseArray<Fragment>(fragments.size)

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may return a fragment the FragmentManager restored instead of fragments[position],
        // so the cache stores the returned instance.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentCache.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        // After this, getCachedFragment returns null for the position until the page is
        // instantiated again.
        fragmentCache.remove(position)
    }

    /**
     * 获取缓存中的 Fragment 实例
     * @param position 页面位置
     * @return 可能存在的 Fragment 实例，如果已被销毁或未初始化则为 null
     */
    fun getCachedFragment(position: Int): Fragment? {
        return fragmentCache.get(position)
    }
}
