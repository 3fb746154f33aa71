/*
 * Lets an outer PersistentCoordinatorLayout know which ViewPager or ViewPager2 holds this list. On
 * attach, the list climbs its ancestors one by one. It tags the page view that contains it with
 * itself and remembers pagers on the way, then hands them to the first PersistentCoordinatorLayout
 * it reaches.
 */
package com.solrifen.media.xgysnewone.ui.index.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.solrifen.media.xgysnewone.R
import me.jingbin.library.ByRecyclerView

/**
 * 向上查找父布局，把内层的ViewPager/ViewPager2交给PersistentCoordinatorLayout
 */
class PersistentRecyclerView : ByRecyclerView{
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var pager: ViewPager? = null
        var pager2: ViewPager2? = null
        // 为了适去适配ViewPager2，需要遍历所有的父ViewGroup 设置tag
        var child: View = this
        // The climb ends only at a PersistentCoordinatorLayout ancestor.
        var parent: View = getParent() as View
        while(true) {
            // ViewPager2's page container is matched by class name; child is then the page view,
            // tagged so it points to this list.
            if("androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl" == parent::class.java.canonicalName){
                child.setTag(R.id.tag_persistent_recycler_view, this) // 在所在页面上记录该列表
            }else if(parent is ViewPager){
                if(child != this) {
                    child.setTag(R.id.tag_persistent_recycler_view, this) // 在所在页面上记录该列表
                }
                // A later ViewPager ancestor overwrites this one, so the pager nearest the
                // coordinator is the one passed on.
                pager = parent
            }else if(parent is ViewPager2){
                pager2 = parent
            }else if(parent is PersistentCoordinatorLayout){
                with(parent) {
                    setInnerViewPager(pager)
                    setInnerViewPager2(pager2)
                }
                break
            }
            child = parent
            parent = parent.parent as View
        }
    }

}
