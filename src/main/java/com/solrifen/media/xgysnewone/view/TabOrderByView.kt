/*
 * A five-tab sort bar. Clicking a tab hides every indicator line, shows that tab's line, bolds its
 * label and then reports the tab index to the check listener. The first tab also opens an
 * OrderPopupWindow below the bar. Picking an item there renames that tab and passes the
 * OrderByBean to the select listener. Hosts register both callbacks with setListener and can move
 * the highlight without a callback through checkPosition.
 */
package com.solrifen.media.xgysnewone.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.OrderByBean
import app.dialog.callbacks.OrderPopupWindow

class TabOrderByView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout to this view. Every findViewById field below
     * runs after it, because property initializers run in declaration order.
     */
    private var mView: View? = View.inflate(context, R.layout.view_tab_order, this) //加载的根view

    private var ll_orders: LinearLayout? = mView?.findViewById(R.id.ll_orders)
    private var tv_orders: TextView? = mView?.findViewById(R.id.tv_orders)
    private var v_line1: View? = mView?.findViewById(R.id.v_line1)
    private var ll_new: LinearLayout? = mView?.findViewById(R.id.ll_new)
    private var tv_new: TextView? = mView?.findViewById(R.id.tv_new)
    private var ll_play_num: LinearLayout? = mView?.findViewById(R.id.ll_play_num)
    private var tv_play_num: TextView? = mView?.findViewById(R.id.tv_play_num)
    private var ll_favorite: LinearLayout? = mView?.findViewById(R.id.ll_favorite)
    private var tv_favorite: TextView? = mView?.findViewById(R.id.tv_favorite)
    private var ll_sort: LinearLayout? = mView?.findViewById(R.id.ll_sort)
    private var tv_sort: TextView? = mView?.findViewById(R.id.tv_sort)
    private var v_line2: View? = mView?.findViewById(R.id.v_line2)
    private var v_line3: View? = mView?.findViewById(R.id.v_line3)
    private var v_line4: View? = mView?.findViewById(R.id.v_line4)
    private var v_line5: View? = mView?.findViewById(R.id.v_line5)

    /**
     * Created once in initEvent and reused, so each click on the first tab shows the same window
     * again.
     */
    private var popup: OrderPopupWindow? = null

    //外部注册的监听，选择第几项
    private var mCheckListener: (Int) -> Unit = {}
    //外部注册监听，普通监听，监听最终排序方式
    private var mSelectListener: (OrderByBean) -> Unit = {}

    /**
     * Must stay below the field declarations. Init blocks and property initializers run top to
     * bottom, so moving it up would leave every view field null here.
     */
    init {
        initEvent()
    }

    /**
     * Starts on tab 0 without firing mCheckListener, which is still the empty default at this
     * point.
     */
    private fun initEvent() {
        check(0)
        // Runs when an item is picked: the first tab's label takes the bean's name, then the bean
        // is passed to mSelectListener.
        popup = OrderPopupWindow(context) {
            tv_orders?.text = it.name
            mSelectListener(it)
        }

        ll_orders?.setOnClickListener {
            check(0)
            mCheckListener(0)
            selectOne()
            // Anchored under the whole bar (this), not under ll_orders.
            popup?.showAsDropDown(this)
        }
        //最新上传
        ll_new?.setOnClickListener {
            check(1)
            mCheckListener(1)
            selectTwo()
        }
        ll_sort?.setOnClickListener {
            check(2)
            mCheckListener(2)
            selectThree()
        }
        //播放量
        ll_play_num?.setOnClickListener {
            check(3)
            mCheckListener(3)
            selectFour()
        }
        //收藏
        ll_favorite?.setOnClickListener {
            check(4)
            mCheckListener(4)
            selectFive()
        }
    }

    /**
     * Index mapping: 0 orders, 1 new, 2 sort, 3 play count, 4 favorite. Any other value, such as
     * 7, matches no branch, so all five lines stay hidden and the bold label is unchanged.
     */
    private fun check(position: Int, lastPosition: Int = -1) {
        resetBackground(lastPosition)

        when (position) {
            0 -> {
                // Only the first tab gets a selected state. The other tabs show selection through
                // their line and bold label alone.
                ll_orders?.isSelected = true
                v_line1?.visibility = View.VISIBLE
                selectOne()
            }
            1 -> {
                v_line2?.visibility = View.VISIBLE
                //最新上传
                selectTwo()
            }
            2 -> {
                v_line3?.visibility = View.VISIBLE
                selectThree()
            }
            3 -> {
                v_line4?.visibility = View.VISIBLE
                selectFour()
            }
            4 -> {
                v_line5?.visibility = View.VISIBLE
                selectFive()
            }
        }
    }

    /**
     * Clears all five lines and the first tab's selected flag whatever lastPosition is, so check
     * can draw the new state from scratch.
     */
    private fun resetBackground(lastPosition: Int) {
        ll_orders?.isSelected = false

        v_line1?.visibility = View.INVISIBLE
        v_line2?.visibility = View.INVISIBLE
        v_line3?.visibility = View.INVISIBLE
        v_line4?.visibility = View.INVISIBLE
        v_line5?.visibility = View.INVISIBLE
    }

    /**
     * Replaces both callbacks, and an omitted argument falls back to a no-op. For example,
     * setListener(checkListener = {...}) also drops an earlier select listener.
     */
    fun setListener(
        checkListener: (Int) -> Unit = {},
        selectListener: (OrderByBean) -> Unit = {}
    ) {
        mCheckListener = checkListener
        mSelectListener = selectListener
    }

    /**
     * Programmatic selection: updates the visuals only and never calls mCheckListener, so a host
     * can sync the bar without hearing its own change back.
     */
    fun checkPosition(position: Int, lastPosition: Int = -1) {
        check(position, lastPosition)
    }

    /**
     * Takes a packed ARGB int, for example 0xFFFF0000.toInt() for opaque red, and paints all five
     * indicator lines the same.
     */
    fun setIndicatorColor(color: Int) {
        v_line1?.setBackgroundColor(color)
        v_line2?.setBackgroundColor(color)
        v_line3?.setBackgroundColor(color)
        v_line4?.setBackgroundColor(color)
        v_line5?.setBackgroundColor(color)
    }

    /**
     * Each selectX bolds exactly one label and sets the other four to normal. Passing a null
     * typeface uses the default family, so any font family set in the layout is replaced.
     */
    fun selectOne() {
        tv_orders?.setTypeface(null, Typeface.BOLD)
        tv_new?.setTypeface(null, Typeface.NORMAL)
        tv_sort?.setTypeface(null, Typeface.NORMAL)
        tv_play_num?.setTypeface(null, Typeface.NORMAL)
        tv_favorite?.setTypeface(null, Typeface.NORMAL)
    }

    fun selectTwo() {
        tv_orders?.setTypeface(null, Typeface.NORMAL)
        tv_new?.setTypeface(null, Typeface.BOLD)
        tv_sort?.setTypeface(null, Typeface.NORMAL)
        tv_play_num?.setTypeface(null, Typeface.NORMAL)
        tv_favorite?.setTypeface(null, Typeface.NORMAL)
    }

    fun selectThree() {
        tv_orders?.setTypeface(null, Typeface.NORMAL)
        tv_new?.setTypeface(null, Typeface.NORMAL)
        tv_sort?.setTypeface(null, Typeface.BOLD)
        tv_play_num?.setTypeface(null, Typeface.NORMAL)
        tv_favorite?.setTypeface(null, Typeface.NORMAL)
    }

    fun selectFour() {
        tv_orders?.setTypeface(null, Typeface.NORMAL)
        tv_new?.setTypeface(null, Typeface.NORMAL)
        tv_sort?.setTypeface(null, Typeface.NORMAL)
        tv_play_num?.setTypeface(null, Typeface.BOLD)
        tv_favorite?.setTypeface(null, Typeface.NORMAL)
    }

    fun selectFive() {
        tv_orders?.setTypeface(null, Typeface.NORMAL)
        tv_new?.setTypeface(null, Typeface.NORMAL)
        tv_sort?.setTypeface(null, Typeface.NORMAL)
        tv_play_num?.setTypeface(null, Typeface.NORMAL)
        tv_favorite?.setTypeface(null, Typeface.BOLD)
    }
}
