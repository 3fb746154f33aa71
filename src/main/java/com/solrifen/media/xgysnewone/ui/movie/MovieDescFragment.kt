/*
 * Fills the video details panel: a promotion block with countdown, the title and stats, the
 * author, like, follow and share controls, a line picker, an ad banner, a picture strip, and one
 * tab with the author's other videos. All data comes from the hosting MovieDetailsActivity's view
 * model. observeViewModel subscribes to its LiveData, and each detail emission runs initBase,
 * which fills the views and attaches click actions that receive the fragment, view model and bean.
 * The selected line index mSelectP is shared with SpinnerAdapter, which highlights the matching
 * row. Follow state is also tracked in the companion flag isFollowed, which the EventBus handler
 * checks before toggling the subscribe button.
 */
package com.solrifen.media.xgysnewone.ui.movie

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.event.EventSubscription
import com.solrifen.media.xgysnewone.bean.response.LinkBean
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean
import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean
import com.solrifen.media.xgysnewone.ui.dialog.DownloadBottomDialog
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import app.util.AppUtils
import app.media.transfer.PromotionHelper as CountdownFormatter
import com.solrifen.media.xgysnewone.utils.banner.BannerAdapterImp
import com.solrifen.media.xgysnewone.view.XDividerItemDecoration
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH
import com.solrifen.media.xgysnewone.view.image.CircleImageView
import com.solrifen.media.xgysnewone.view.text.ImageTextView
import com.solrifen.media.xgysnewone.view.viewgroup.RecyclerViewH
import com.qunidayede.supportlibrary.core.view.BaseFragment
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.movie.detail.PreviewClickListener
import app.movie.detail.AdBannerClickListener
import app.movie.detail.AdBannerPageListener
import app.movie.detail.AuthorAvatarClickAction
import app.movie.detail.AuthorNameClickAction
import app.movie.detail.CollectClickAction
import app.movie.detail.DescCountDown
import app.movie.detail.FollowClickAction
import app.movie.detail.NoopTouchListener
import app.movie.detail.PopupDismissTask
import app.movie.detail.ShareClickAction
import app.movie.detail.SpinnerClickLambda
import app.movie.detail.SpinnerItemClickListener
import com.tbruyelle.rxpermissions3.RxPermissions
import unnamed.MovieDescClick
import java.util.ArrayList

class MovieDescFragment : BaseFragment() {
    /**
     * Both lists come from the supplier objects on first read: one title, and an initially empty
     * fragment list that the detail observer fills.
     */
    private val tabTitles: ArrayList<String> by lazy(TitleListSupplier)
    private val fragments: ArrayList<Fragment> by lazy(FragmentListSupplier)

    /**
     * Built on first read, which happens in the detail observer after fragments already holds the
     * recommendation page.
     */
    private val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(childFragmentManager, fragments)
    }

    /**
     * Kept as the Lazy itself, so callers read .value; the RxPermissions instance is created on
     * that first read.
     */
    @JvmField val permissionRequest = lazy { RxPermissions(this) }

    /**
     * Created the first time showSpinnerPopup runs and reused for every later popup; each opening
     * replaces its rows through setNewData.
     */
    private val spinnerAdapter: SpinnerAdapter by lazy {
        val adapter = SpinnerAdapter(this, R.layout.video_item_spinner)
        adapter.setOnItemClickListener(SpinnerItemClickListener(adapter, this))
        adapter
    }

    /**
     * The running countdown coroutine. It goes through cancelJob before a new countdown starts and
     * when the view is destroyed, so at most one countdown from this fragment runs at a time.
     */
    var countdownJob: Job? = null
    /**
     * Set to a new PopupWindow each time showSpinnerPopup opens the picker.
     */
    @JvmField var spinnerPopup: PopupWindow? = null

    /** The selected line; Java callers name it mSelectP. */
    @JvmField var mSelectP = 0

    /**
     * Kotlin-side alias whose getter and setter go straight to mSelectP, so the two never differ.
     */
    var selectedLinkIndex: Int
        get() = mSelectP
        set(value) {
            mSelectP = value
        }

    /** Views of this fragment by id, as the Java click actions look them up. */
    fun getViewById(id: Int): View? = findViewCached(id)

    override fun getLayoutId(): Int {
        return R.layout.fragment_movie_desc
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is launched in GlobalScope, which is not cancelled along with the
        // fragment, so without this it would keep running after the view is gone.
        cancelJob(countdownJob)
        // Registered until the view goes: a follow on another screen still updates the button.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every observer uses the activity as its LifecycleOwner, so the callbacks follow the
     * activity's lifecycle. Each one looks up its view through requireView.
     */
    override fun observeViewModel() {
        val model: MovieDetailsViewModel = (activity as MovieDetailsActivity).mMovieViewModel
        //视频详情
        model.detail.observe(activity as MovieDetailsActivity) { detailBean ->
            //先初始化基础信息
            initBase(this, (activity as MovieDetailsActivity).mMovieViewModel, detailBean)
            //加载推荐视频
            val userId = detailBean?.user_id
            // A reload (resume, purchase) of the same author's video keeps the page: setting the
            // adapter again would re-attach the page FragmentPagerAdapter finds by its position.
            if (fragments.isNotEmpty() && fragments[0].arguments?.getString("user_id") == userId) return@observe
            // The recommendation page gets the author's id as its "user_id" argument. When the
            // bean is null, the id is null as well, and initBase has already returned without
            // filling anything.
            val fragVideo = VideoRecommendFragment()
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            fragVideo.arguments = bundle
            // The list is cleared first, so it never holds more than the one page, matching the
            // single tab title.
            fragments.clear()
            fragments.add(fragVideo)
            val vpContent: ViewPager = requireView().findViewById(R.id.vp_content)
            // With the single title this is 1.
            vpContent.offscreenPageLimit = tabTitles.size
            vpContent.adapter = pagerAdapter
            vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            //和ViewPager同步
            val tabLayout: SlidingTabLayout = requireView().findViewById(R.id.tabLayout)
            // Binds the tab strip to the pager using the supplied titles; their count matches the
            // one page added above.
            tabLayout.setViewPager(vpContent, tabTitles.toTypedArray())
        }

        //喜欢状态更新
        model.hasLove.observe(activity as MovieDetailsActivity) { aBoolean: Boolean ->
            val ivVideoCollect: ImageView = requireView().findViewById(R.id.iv_videoCollect)
            // The collect icon's selected state mirrors the like flag.
            ivVideoCollect.isSelected = aBoolean
        }
        //关注状态更新
        model.hasFollow.observe(activity as MovieDetailsActivity) { aBoolean: Boolean ->
            isFollowed = true
            val tvDoFollow: TextView = requireView().findViewById(R.id.tv_doFollow)
            tvDoFollow.isSelected = aBoolean
            // These exact strings are what onEventSubscription compares against, so both places
            // must change together.
            tvDoFollow.text = if (aBoolean) "已订阅" else "订 阅"
        }
        //喜欢数量更新
        model.loveCount.observe(activity as MovieDetailsActivity) { s: String? ->
            val tvLoveNum: TextView = requireView().findViewById(R.id.tv_loveNum)
            // A null count shows as empty text.
            tvLoveNum.text = s ?: ""
        }
        //倒计时更新
        model.count.observe(activity as MovieDetailsActivity) { integer: Int ->
            val tvCountdown: TextView = requireView().findViewById(R.id.tv_countdown)
            // Every tick is rendered with the same formatter that initBase uses for the starting
            // value.
            tvCountdown.text = (CountdownFormatter.format(integer))
        }

        //内容不为空时弹出下载对话框
        model.subtitle.observe(activity as MovieDetailsActivity) { s: String? ->
            if (!TextUtils.isEmpty(s)) {
                // The !! cannot throw here, because TextUtils.isEmpty is true for null. Each new
                // non-empty value opens another dialog.
                val dialog = DownloadBottomDialog(s!!)
                dialog.show(childFragmentManager, "DownloadBottomDialog")
            }
        }
    }

    /**
     * 初始化基础信息
     */
    private fun initBase(fragment: MovieDescFragment, viewModel: MovieDetailsViewModel, bean: VideoDetailBean?) {
        // With a null bean nothing is updated, and the views keep whatever the previous emission
        // set.
        if (bean == null) return
        // Attached before the showPromotion check, so the listener is in place even when the block
        // ends up hidden.
        AppUtils.clickWithTrigger(requireView().findViewById<LinearLayout>(R.id.ll_promotion), listener = MovieDescClick(0, bean, fragment, viewModel, bean))

        if (bean.showPromotion()) {
            //显示促销控件
            (requireView().findViewById<LinearLayout>(R.id.ll_promotion)).visibility = View.VISIBLE
            (requireView().findViewById<TextView>(R.id.tv_promotion)).text = bean.promotion_title ?: ""
            //开启倒计时
            if (bean.showCountdown()) {
                // A null or non-numeric countdown throws inside parseInt and is swallowed, leaving
                // 0. For example, "90" gives 90 and "abc" gives 0.
                var count = 0
                try {
                    count = Integer.parseInt(bean.countdown)
                } catch (ignored: Exception) {
                }
                (requireView().findViewById<TextView>(R.id.tv_countdown)).text = (CountdownFormatter.format(count))
                // initBase runs on every detail emission, so the previous countdown is stopped
                // before a new one starts.
                cancelJob(countdownJob)
                //倒计时在主线程协程中执行
                countdownJob = GlobalScope.launch(Dispatchers.Main, block = DescCountDown(fragment, count, null))
            } else {
                (requireView().findViewById<TextView>(R.id.tv_countdown)).text = ""
            }
        } else {
            //隐藏促销控件
            (requireView().findViewById<LinearLayout>(R.id.ll_promotion)).visibility = View.GONE
        }
        //视频名称及热门
        val tvName: TextView = requireView().findViewById(R.id.tv_name)
        // Sets the title text from the name and tags.
        AppUtils.setNameWithTags(tvName, bean.name, bean.tags)
        //顶部状态信息
        (requireView().findViewById<ImageTextView>(R.id.itv_hot)).text = bean.three_days_head
        (requireView().findViewById<ImageTextView>(R.id.itv_play_time)).text = bean.play_num
        (requireView().findViewById<ImageTextView>(R.id.itv_time)).text = bean.duration
        (requireView().findViewById<ImageTextView>(R.id.itv_price)).text = bean.videoTypeStr

        //作者
        AppUtils.glideWith(requireContext()).load(bean.avatar ?: "").avatarStyle()
            .into(requireView().findViewById<CircleImageView>(R.id.civ_head))
        (requireView().findViewById<TextView>(R.id.tv_nickname)).text = bean.nickname ?: ""
        (requireView().findViewById<TextView>(R.id.tv_works)).text = ("${(bean.resource_num ?: "")}个")
        (requireView().findViewById<TextView>(R.id.tv_fans)).text = bean.fans ?: ""

        AppUtils.clickWithTrigger(requireView().findViewById<CircleImageView>(R.id.civ_head), listener = AuthorAvatarClickAction(bean, fragment, viewModel, bean))
        AppUtils.clickWithTrigger(requireView().findViewById<TextView>(R.id.tv_nickname), listener = AuthorNameClickAction(bean, fragment, viewModel, bean))

        //喜欢
        AppUtils.clickWithTrigger(requireView().findViewById<LinearLayout>(R.id.ll_videoCollect), listener = CollectClickAction(bean, fragment, viewModel, bean))

        val user: UserInfoBean? = MyApp.userInfo()
        // False when no user is logged in or the user's VIP flag is not true.
        val isVip = user?.isVipUser == true

        //spinner默认选第一项，link为空时显示preview_links的第一条
        if (TextUtils.equals("", bean.link)) {
            (requireView().findViewById<TextView>(R.id.tv_spinner)).text = (bean.preview_links[0].name)
        } else {
            (requireView().findViewById<TextView>(R.id.tv_spinner)).text = (bean.links[0].name)
        }

        // Above, the label is the first preview line when link is empty, and otherwise the first
        // full line. The chosen list must be non-empty, or the [0] index throws. The VIP flag is
        // captured at this point, so a later change is seen only on the next detail emission.
        AppUtils.clickWithTrigger(requireView().findViewById<TextView>(R.id.tv_spinner), listener = SpinnerClickLambda(isVip, fragment, viewModel, bean))

        //订阅
        AppUtils.clickWithTrigger(requireView().findViewById<TextView>(R.id.tv_doFollow), listener = FollowClickAction(bean, fragment, viewModel, bean))
        //分享
        AppUtils.clickWithTrigger(requireView().findViewById<LinearLayout>(R.id.ll_share), listener = ShareClickAction(bean, fragment, viewModel, bean))

        AppUtils.clickWithTrigger(requireView().findViewById<LinearLayout>(R.id.ll_picMore), listener = MovieDescClick(1, bean, fragment, viewModel, bean))

        val adList = bean.ads
        val llBannerParent: LinearLayout = requireView().findViewById(R.id.ll_bannerParent)
        // Hidden first, so a reload that has no ads also hides a banner shown earlier.
        llBannerParent.visibility = View.GONE
        if (adList != null && AppUtils.hasItems(adList)) {
            llBannerParent.visibility = View.VISIBLE
            val banner: Banner<String, BannerAdapterImp> = requireView().findViewById(R.id.banner)
            // Touch interception for swiping is turned on only when there are two or more ads; a
            // single ad gives false.
            banner.setIntercept(adList!!.size != 1)
            // Lets the banner follow the fragment's lifecycle.
            banner.addBannerLifecycleObserver(fragment)

            // The image list keeps adList's order, so a banner position also indexes adList in the
            // click and page listeners.
            val imgList = adList.map { it.content }
            val bannerAdapter = BannerAdapterImp(requireContext(), imgList, 0f)
            banner.setAdapter(bannerAdapter)
            banner.setOnBannerListener(AdBannerClickListener(fragment, adList))
            banner.setIndicator(RectangleIndicator(requireContext()))
            banner.addOnPageChangeListener(AdBannerPageListener(fragment, adList))
            banner.start()
        }

        //处理图集，如果图集为空则不显示
        val pictures = bean.images
        // A null or empty picture list hides both the "more" row and the strip.
        if (pictures != null && pictures.size >= 1) {
            (requireView().findViewById<LinearLayout>(R.id.ll_picMore)).visibility = View.VISIBLE
            (requireView().findViewById<RecyclerViewH>(R.id.rv_pictures)).visibility = View.VISIBLE
        } else {
            (requireView().findViewById<LinearLayout>(R.id.ll_picMore)).visibility = View.GONE
            (requireView().findViewById<RecyclerViewH>(R.id.rv_pictures)).visibility = View.GONE
        }
        val rvPictures: RecyclerView = requireView().findViewById(R.id.rv_pictures)

        val hr = requireView().findViewById(R.id.rv_pictures) as RecyclerViewH
        // Stops the horizontal strip from passing nested scrolls to the enclosing scroll view.
        hr.isNestedScrollingEnabled = false
        rvPictures.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // The RecyclerView keeps its decorations across detail emissions. Without this check, each
        // reload would add another spacing decoration.
        if (rvPictures.itemDecorationCount == 0) {
            val itemDecoration = ItemDecorationH(AppUtils.dp2px(requireContext(), 12f), AppUtils.dp2px(requireContext(), 16f))
            rvPictures?.addItemDecoration(itemDecoration)
        }
        // A new adapter is created on every emission and replaces the previous one.
        val adapterPic = PictureAdapter(R.layout.item_pictures, bean, fragment, viewModel, bean)
        adapterPic.setNewData(bean.images)
        adapterPic.setOnItemClickListener(PreviewClickListener(bean, fragment, viewModel, bean))
        rvPictures.adapter = adapterPic
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSubscription(event: EventSubscription) {
        // Only while the view model has not yet reported follow state. For example, text "订 阅" and
        // unselected becomes "已订阅" and selected, and the next event flips it back.
        if (!isFollowed) {
            val tvDoFollow = requireView().findViewById<TextView>(R.id.tv_doFollow)
            val str = tvDoFollow.text
            val isSelect = tvDoFollow.isSelected
            tvDoFollow.text = if (str == "订 阅") "已订阅" else "订 阅"
            tvDoFollow.isSelected = !isSelect
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, while unregistering happens only in onDestroyView.
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) { //EventBus  注册
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances for as long as the process
         * runs, and is never reset in the shown code.
         */
        @JvmField var isFollowed = false

        /**
         * 选择链接的下拉弹窗
         *
         * @param fragment  弹窗所属的页面
         * @param linkList  可供选择的链接列表
         * @param initValue 默认显示的值
         */
        fun showSpinnerPopup(fragment: MovieDescFragment, linkList: List<LinkBean>, initValue: String?) {
            // Inflated without a parent, so the popup's WRAP_CONTENT size decides the layout.
            val spinnerPopView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_pop, null, false)
            val mInfoAllPop = spinnerPopView.findViewById<RecyclerView>(R.id.rv_pop)
            //设置默认值
            linkList.indices.forEach {
                if (initValue == linkList[it].name) {
                    fragment.selectedLinkIndex = it
                }
            }
            // Must come before the adapter is attached, so rows are bound using the index chosen
            // above.
            fragment.spinnerAdapter.setNewData(linkList.toMutableList())
            mInfoAllPop.layoutManager = LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.VERTICAL, false)

            if (mInfoAllPop.itemDecorationCount == 0) {
                val itemDecoration = XDividerItemDecoration(mInfoAllPop.context, LinearLayout.VERTICAL)
                itemDecoration.setDrawable(mInfoAllPop.resources.getDrawable(R.drawable.recyclerview_driver))
                mInfoAllPop.addItemDecoration(itemDecoration)
            }
            mInfoAllPop.adapter = fragment.spinnerAdapter
            // The last argument makes the popup focusable; together with the background set below,
            // a touch outside dismisses it.
            fragment.spinnerPopup = PopupWindow(spinnerPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            fragment.spinnerPopup?.also { popup ->
                popup.animationStyle = 2130771991
                popup.isTouchable = true
                popup.setTouchInterceptor(NoopTouchListener.INSTANCE)
                popup.setBackgroundDrawable(fragment.requireContext().getDrawable(R.drawable.video_bg_spinner_pop))
                // Drops down under the spinner label, 10 px lower.
                popup.showAsDropDown(fragment.requireView().findViewById(R.id.tv_spinner), 0, 10) //设置显示为下拉框
                //1.5秒后执行
                Handler().postDelayed(PopupDismissTask(fragment), 1500)
            }
        }
    }
}
