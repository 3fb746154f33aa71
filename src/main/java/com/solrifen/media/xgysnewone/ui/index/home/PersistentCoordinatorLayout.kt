package com.solrifen.media.xgysnewone.ui.index.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.solrifen.media.xgysnewone.R

/**
 * CoordinatorLayout over a header and a pager of lists: an upward fling that the header ends goes
 * on in the list of the page shown. PersistentRecyclerView hands over the pager and tags each page
 * with its list.
 */
class PersistentCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * When both are set, the ViewPager is searched first and the ViewPager2 only if no ViewPager
     * page matches.
     */
    private var innerViewPager: ViewPager? = null
    private var innerViewPager2: ViewPager2? = null

    fun setInnerViewPager(viewPager: ViewPager?) {
        innerViewPager = viewPager
    }

    fun setInnerViewPager2(viewPager2: ViewPager2?) {
        innerViewPager2 = viewPager2
    }

    /** The list of the page now shown, or null. */
    fun getRecyclerView(): PersistentRecyclerView? {
        val pager = innerViewPager
        if (pager != null) {
            // Mid-swipe no page sits exactly at scrollX, so this loop finds nothing.
            for (i in 0 until pager.childCount) {
                val page = pager.getChildAt(i)
                // the page shown starts where the pager is scrolled to
                if (page.left == pager.scrollX) {
                    return page.getTag(R.id.tag_persistent_recycler_view) as? PersistentRecyclerView
                }
            }
        }
        val pager2 = innerViewPager2
        if (pager2 != null) {
            // A ViewPager2's first child is its internal RecyclerView; the page is null if the
            // current item is not laid out.
            val pages = pager2.getChildAt(0) as? RecyclerView
            val page = pages?.layoutManager?.findViewByPosition(pager2.currentItem)
            return page?.getTag(R.id.tag_persistent_recycler_view) as? PersistentRecyclerView
        }
        return null
    }

    /**
     * Super runs first so the header and behaviours take the fling; its result is returned
     * unchanged.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val handled = super.onNestedFling(target, velocityX, velocityY, consumed)
        val list = getRecyclerView()
        // A positive velocityY is an upward fling. The list that sent the fling is skipped so it
        // is not flung twice.
        if (velocityY > 0 && list != null && list !== target) {
            list.fling(0, velocityY.toInt())
        }
        return handled
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
