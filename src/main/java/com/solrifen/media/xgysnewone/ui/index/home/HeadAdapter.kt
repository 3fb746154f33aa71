/*
 * Renders the home tab's blocks, each a HomeBlockBean whose itemType selects one of eleven layouts
 * registered at construction, as a vertical multi-type list. convert dispatches on that type to a
 * bind helper. Most video styles first fill the shared header through bindTitle and then fill a
 * nested RecyclerView. Each nested list gets its layout manager, decoration, inner adapter and
 * click listener only when that view is first bound; later binds of a recycled view reuse the
 * inner adapter and only replace its data. The waterfall block instead keeps its RecyclerView on
 * the host fragment, and the more button posts a paged request whose callbacks receive this
 * adapter.
 */
package com.solrifen.media.xgysnewone.ui.index.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.AdBean
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.solrifen.media.xgysnewone.utils.banner.BannerAdapterImp
import com.solrifen.media.xgysnewone.view.ProgressChangeButton
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH
import com.solrifen.media.xgysnewone.view.decoration.WaterfallItemDecoration
import com.solrifen.media.xgysnewone.view.text.ImageTextView
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import app.home.click.AdClickListener
import app.home.click.BannerAdClickListener
import app.home.click.BannerPageChangeListener
import app.home.click.BlockAdClickFunction
import app.home.click.BlockVideoClickListener
import app.home.click.MixedVideoClickListener
import app.home.click.MovieDetailsClickListener
import app.home.click.PreviewVideoClickListener
import app.home.click.SearchKeywordClickListener
import app.home.click.TopVideoClickListener
import app.home.click.VideoBlockClickListener
import app.home.click.WaterfallVideoClickListener
import app.home.click.ProgressLoadCallback
import app.home.click.ProgressErrorCallback
import app.media.transfer.RoundCornerOutline
import app.media.transfer.UrlRouter
import app.util.AppUtils
import unnamed.VideoCardBinder
import app.net.ApiClient

/**
 * The base adapter starts with a null list, so nothing shows until the host calls setNewData. host
 * supplies the context, the Glide scope, the banner lifecycle owner and the waterfallView slot
 * that this adapter fills.
 */
class HeadAdapter(@JvmField val host: HomeTabFragment, list: List<*>?) : BaseMultiItemQuickAdapter<HomeBlockBean, BaseViewHolder>(null), LoadMoreModule {


    //注册item类型对应的布局
    init {
        // The key is the block's itemType and the value is the layout to inflate. Key -1 maps to
        // an empty layout, and convert's else branch binds nothing for it, so such blocks inflate
        // and stay blank.
        val map: MutableMap<Int, Int> = HashMap()
        map[-1] = R.layout.home_block_empty
        map[1] = R.layout.home_block_banner
        map[2] = R.layout.home_block_ads
        map[3] = R.layout.home_block_ad
        map[4] = R.layout.home_block_preview
        map[5] = R.layout.home_block_big_small
        map[6] = R.layout.home_block_grid2
        map[7] = R.layout.home_block_grid3
        map[8] = R.layout.home_block_hor_long
        map[9] = R.layout.home_block_hor_short
        map[10] = R.layout.home_block_waterfall

        // Each key is distinct, so the iteration order of the HashMap does not matter.
        for (item in map) {
            addItemType(item.key, item.value)
        }


    }

    /**
     * The base adapter calls this for each block as it becomes visible. Each helper looks up view
     * ids from the layout registered for the same type, so a case here must stay paired with its
     * key in init. Types 4 to 10 all bind the nav title header. Types 5 to 9 also bind the more
     * button, either here or inside their helper.
     */
    override fun convert(holder: BaseViewHolder, item: HomeBlockBean) {
        when (item.itemType) {
            1 -> {
                bindBannerLayout(item, holder)
            }
            2 -> {
                bindAdRecommonLayout(item, holder)
            }
            3 -> {
                bindAdLayout(item, holder)
            }
            4 -> {
                bindTitle(holder, item)
                bindPreVideos(item, holder)
            }
            5 -> {
                bindTitle(holder, item)
                bindVideoRecommonLayout(item, holder)
            }
            6 -> {
                bindTitle(holder, item)
                // Passing null makes bindVideoGrid show every item of the block rather than a
                // sublist.
                bindVideoGrid(holder, item, null)
                bindMoreButton(holder, item)
            }
            7 -> {
                bindTitle(holder, item)
                bindGridLayout(item, holder)
            }
            8 -> {
                bindTitle(holder, item)
                bindVideoList(item, holder)
            }
            9 -> {
                bindTitle(holder, item)
                bindFlowBigStyle(holder, item)
            }
            10 -> {
                bindTitle(holder, item)
                bindWaterFallStyle(holder, item)
            }
            else -> {

            }
        }
    }

    /**
     * Title and tips fall back to empty strings, and the tips view is hidden when isShowTips is
     * false. The tips view also acts as a link: a debounced tap opens item.link through UrlRouter
     * with the block name. The listener is set again on every bind, so it uses the block currently
     * bound to this holder.
     */
    fun bindTitle(holder: BaseViewHolder, item: HomeBlockBean) {
        holder.setText(R.id.nav_title, item.name ?: "")
        holder.setText(R.id.nav_more, item.tips ?: "")
        holder.setGone(R.id.nav_more, !item.isShowTips())

        holder.getView<TextView>(R.id.nav_more).let {
            AppUtils.setDebounceClick(it) {
                UrlRouter.openUrl(host.requireContext(), item.link, item.name)
            }
        }
    }

    /**
     * The banner is hidden first, so a block with no ads shows nothing. It is revealed and
     * configured only when ads is non-empty. The title always shows the first ad's name, not the
     * name of the current slide.
     */
    private fun bindBannerLayout(item: HomeBlockBean, holder: BaseViewHolder) {
        holder.setGone(R.id.banner_view, true)
        if (AppUtils.isNotEmpty(item.ads)) {
            holder.setGone(R.id.banner_view, false)
            holder.setText(R.id.banner_title, item.ads[0].name)
//          设置是否能滑动   1个轮播图不动，多个就动
            val banner = holder.getView<Banner<String, BannerAdapterImp>>(R.id.banner_view)
            banner.setIntercept(if (item.ads.size == 1) false else true)
            //                轮播
            banner.addBannerLifecycleObserver(host)
            // Slides are built in order from each ad's content string, so slide position i
            // corresponds to item.ads[i].
            banner.setAdapter(BannerAdapterImp(host.requireContext(), item.ads.map { it.content }, ratio = 0.0))
            banner.setOnBannerListener(BannerAdClickListener(holder, this, item))
            banner.setIndicator(RectangleIndicator(host.requireContext()))
            banner.addOnPageChangeListener(BannerPageChangeListener(holder, this, item))
            // Autoplay starts only after the adapter, listeners and indicator are in place.
            banner.start()
        }
    }

    /**
     * This is a horizontal strip of ad tiles using the adv_grid_bar layout. The layout manager,
     * the 6dp/10dp ItemDecorationH and the inner adapter are created only on the first bind of
     * this RecyclerView. A recycled view keeps its adapter, and only setNewData runs again.
     */
    private fun bindAdRecommonLayout(item: HomeBlockBean, holder: BaseViewHolder) {
        if (item.items.size > 0) {
            val rv = holder.getView<RecyclerView>(R.id.rv_ads)
            // With nested scrolling off, this inner list does not forward nested scroll events to
            // the outer home list.
            rv.isNestedScrollingEnabled = false
            val adapter: BaseQuickAdapter<AdBean, BaseViewHolder>
            val rvAdapter = rv.adapter
            if (rvAdapter == null) {
                rv.layoutManager = LinearLayoutManager(host.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // This is checked separately from the adapter, so a view that already has a
                // decoration does not get a second one and double its spacing.
                if (rv.itemDecorationCount == 0)
                    rv.addItemDecoration(ItemDecorationH(AppUtils.dp(context, 6.0), AppUtils.dp(context, 10.0)))
                adapter = object : BaseQuickAdapter<AdBean, BaseViewHolder>(R.layout.adv_grid_bar) {
                    override fun convert(holder: BaseViewHolder, item: AdBean) {
                        val iv_img = holder.getView<ImageView>(R.id.iv_img)
                        AppUtils.glide(host).load(item.content ?: "").centerCrop().into(iv_img)
                        //裁剪边框 圆角
                        val cornerSize = 5.0
                        // Outline clipping needs both the provider and clipToOutline set to true;
                        // 5.0 is the corner size handed to RoundCornerOutline.
                        iv_img.outlineProvider = RoundCornerOutline(cornerSize)
                        iv_img.clipToOutline = true
                        holder.setText(R.id.app_name, item.name ?: "")
                    }
                }
                adapter.setOnItemClickListener(AdClickListener(this, item))
                rv.adapter = adapter
            } else {
                // The cast relies on this view only ever having been given the AdBean adapter
                // built in the branch above.
                adapter = rvAdapter as BaseQuickAdapter<AdBean, BaseViewHolder>
            }
            adapter.setNewData(item.ads)
        }
    }

    /**
     * Binds a single ad block. The image, rounded corners and name all come from item.ad, and a
     * null ad leaves the name empty. The whole ad_layout row gets a debounced tap that invokes
     * BlockAdClickFunction with this adapter and the block.
     */
    private fun bindAdLayout(item: HomeBlockBean, holder: BaseViewHolder) {
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        AppUtils.glide(host).load(item.ad?.content ?: "").centerCrop().into(imageView)
        //裁剪边框 圆角
        val cornerSize = 5.0
        imageView.outlineProvider = RoundCornerOutline(cornerSize)
        imageView.clipToOutline = true
        holder.setText(R.id.app_name, item.ad?.name ?: "")

        holder.getView<LinearLayout>(R.id.ad_layout).let {
            AppUtils.setDebounceClick(it) { view ->
                BlockAdClickFunction(this, item).invoke(view)
            }
        }

    }

    /**
     * Binds type 4, a horizontal strip of home_item_preview_video cards spaced 10dp/10dp. Each
     * card shows its publish date, with null shown as empty, and is then filled by
     * VideoCardBinder.
     */
    private fun bindPreVideos(item: HomeBlockBean, holder: BaseViewHolder) {
        val rv = holder.getView<RecyclerView>(R.id.block_recycleview)
        rv.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        val rvAdapter = rv.adapter
        if (rvAdapter == null) {
            rv.layoutManager = LinearLayoutManager(host.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            if (rv.itemDecorationCount == 0)
                rv.addItemDecoration(ItemDecorationH(AppUtils.dp(context, 10.0), AppUtils.dp(context, 10.0)))
            adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.home_item_preview_video) {
                override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                    holder.adapterPosition
                    holder.setText(R.id.tv_date, item.published_at ?: "")
                    VideoCardBinder.bindVideoCard(host.requireContext(), holder, item)
                    // Both counters are hidden after the binder runs. Only love can be shown again
                    // below, so the clicks counter never appears in this strip.
                    holder.getView<ImageTextView>(R.id.itv_love).visibility = View.GONE
                    holder.getView<ImageTextView>(R.id.itv_clicks).visibility = View.GONE
                    // like count is shown only when it is set and not zero
                    if (item.love != "" && item.love != "0") {
                        holder.getView<ImageTextView>(R.id.itv_love).visibility = View.VISIBLE
                        holder.setText(R.id.itv_love, item.love + "")
                    } else {
                        holder.getView<ImageTextView>(R.id.itv_love).visibility = View.GONE
                    }
                }
            }
            adapter.setOnItemClickListener(PreviewVideoClickListener(this, item))
            rv.adapter = adapter
        } else {
            adapter = rvAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        }
        adapter.setNewData(item.items)
    }

    /**
     * Binds type 5, one large card followed by a two-column grid. With items [A, B, C], A fills
     * the rl_01 card and [B, C] go to the grid. With no items, rl_01 is hidden and an empty list,
     * not null, is passed on. The grid then shows nothing instead of falling back to item.items.
     */
    private fun bindVideoRecommonLayout(item: HomeBlockBean, holder: BaseViewHolder) {
        val rl1 = holder.getView<RelativeLayout>(R.id.rl_01)
        val listLittle = ArrayList<VideoItemBean>()
        val count = item.items?.size ?: 0
        if (count > 0) {
            rl1.visibility = View.VISIBLE
            // Reaching this line means count > 0, which requires items to be non-null.
            val list0 = item.items!!
            //第一条数据取出来
            val first = list0.first()
            // The first video is bound into the block's own holder, not into a nested list.
            VideoCardBinder.bindVideoCard(host.requireContext(), holder, first)
            list0.forEachIndexed { index, videoItemBean ->
                if (index > 0) {
                    listLittle.add(videoItemBean)
                }
            }
            // The top card's click handler receives the first video together with the block and
            // this holder.
            rl1.setOnClickListener(TopVideoClickListener(first, this, item, holder))
        } else {
            rl1.visibility = View.GONE
        }
        //其他的条数
        bindVideoGrid(holder, item, listLittle)
        bindMoreButton(holder, item)
    }

    /**
     * Binds type 7, a three-column grid of top_grid_bar cards. The current block is written to
     * rv.tag on every bind. rv itself is handed to VideoBlockClickListener along with the block
     * that was bound when the adapter was created.
     */
    private fun bindGridLayout(item: HomeBlockBean, holder: BaseViewHolder) {
        val rv = holder.getView<RecyclerView>(R.id.block_recycleview)
        rv.tag = item
        rv.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        val rvAdapter = rv.adapter
        if (rvAdapter == null) {
            rv.layoutManager = GridLayoutManager(host.requireContext(), 3)
            if (rv.itemDecorationCount == 0) {
                // The spacing is transparent, 15dp horizontally and 5dp vertically. First line,
                // last line and edges are all off, so only the gaps between cells are spaced.
                val builder = GridItemDecoration.Builder(context)
                builder.setColorResource(R.color.transparent)
                builder.horizontalSpan = AppUtils.dp(context, 15.0)
                builder.verticalSpan = AppUtils.dp(context, 5.0)
                builder.showLastLine = false
                builder.showFirstLine = false
                builder.showEdge = false
                rv.addItemDecoration(GridItemDecoration(builder))
            }
            adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.top_grid_bar) {
                override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                    VideoCardBinder.bindVideoCard(host.requireContext(), holder, item)
                    // sub_tag is hidden after VideoCardBinder runs, so this style overrides
                    // whatever the binder set for it.
                    holder.getView<ImageTextView>(R.id.sub_tag).visibility = View.GONE
                }
            }
            adapter.setOnItemClickListener(VideoBlockClickListener(rv, this, item))
            rv.adapter = adapter
        } else {
            adapter = rvAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        }
        adapter.setNewData(item.items)

        bindMoreButton(holder, item)
    }

    /**
     * Binds the two-column grid used by types 5 and 6. When videoList is non-null it replaces
     * item.items as the data: type 6 passes null to show everything, and type 5 passes the items
     * after the first. A tap reads the VideoItemBean at that position from the inner adapter's
     * current data and opens MovieDetailsActivity with its id. Taps therefore follow later
     * setNewData calls instead of a captured block.
     */
    private fun bindVideoGrid(holder: BaseViewHolder, item: HomeBlockBean, videoList: ArrayList<VideoItemBean>?) {
        val rv = holder.getView<RecyclerView>(R.id.block_recycleview)
        rv.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        val rvAdapter = rv.adapter
        if (rvAdapter == null) {
            rv.layoutManager = GridLayoutManager(host.requireContext(), 2)
            if (rv.itemDecorationCount == 0) {
                val builder = GridItemDecoration.Builder(context)
                builder.setColorResource(R.color.transparent)
                builder.horizontalSpan = AppUtils.dp(context, 5.0)
                builder.verticalSpan = AppUtils.dp(context, 5.0)
                builder.showLastLine = false
                builder.showFirstLine = false
                builder.showEdge = false
                rv.addItemDecoration(GridItemDecoration(builder))
            }
            adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.adv_small_item) {
                override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                    VideoCardBinder.bindVideoCard(host.requireContext(), holder, item)
                }
            }
            adapter.setOnItemClickListener(OnItemClickListener { clickAdapter, view, position ->
                val data = clickAdapter.data[position] as VideoItemBean
                MovieDetailsActivity.start(host.requireActivity(), data.id)
            })
            rv.adapter = adapter
        } else {
            adapter = rvAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        }
        adapter.setNewData(videoList ?: item.items)
    }

    /**
     * Binds type 8, a horizontal list of adv_card_effect_item cards spaced with float dp values
     * (6f, 10f). setHasFixedSize tells RecyclerView that changes to its items will not change the
     * list's own size.
     */
    private fun bindVideoList(item: HomeBlockBean, holder: BaseViewHolder) {
        val rv = holder.getView<RecyclerView>(R.id.block_recycleview)
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        val rvAdapter = rv.adapter
        if (rvAdapter == null) {
            rv.layoutManager = LinearLayoutManager(host.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            if (rv.itemDecorationCount == 0)
                rv.addItemDecoration(ItemDecorationH(AppUtils.dpF(host.requireContext(), 6f), AppUtils.dpF(host.requireContext(), 10f)))
            adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.adv_card_effect_item) {
                override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                    VideoCardBinder.bindVideoCard(host.requireContext(), holder, item)
                }
            }
            adapter.setOnItemClickListener(MixedVideoClickListener(this, item))
            rv.adapter = adapter
        } else {
            adapter = rvAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        }
        adapter.setNewData(item.items)
        bindMoreButton(holder, item)
    }

    /**
     * Binds type 9, a horizontal row of adv_edge_item cards spaced 8f/10f. It hides sub_tag like
     * the three-column grid and, like that grid, stores the block in rv.tag and passes rv to its
     * click listener.
     */
    private fun bindFlowBigStyle(holder: BaseViewHolder, item: HomeBlockBean) {
        val rv = holder.getView<RecyclerView>(R.id.block_recycleview)
        rv.tag = item
        rv.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        val rvAdapter = rv.adapter
        if (rvAdapter == null) {
            rv.layoutManager = LinearLayoutManager(host.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            if (rv.itemDecorationCount == 0)
                rv.addItemDecoration(ItemDecorationH(AppUtils.dpF(host.requireContext(), 8f), AppUtils.dpF(host.requireContext(), 10f)))
            adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.adv_edge_item) {
                override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                    VideoCardBinder.bindVideoCard(host.requireContext(), holder, item)
                    holder.getView<ImageTextView>(R.id.sub_tag).visibility = View.GONE
                }
            }
            adapter.setOnItemClickListener(BlockVideoClickListener(rv, this, item))
            rv.adapter = adapter
        } else {
            adapter = rvAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        }
        adapter.setNewData(item.items)
        bindMoreButton(holder, item)
    }

    /**
     * Binds type 10. The first bind stores this holder's RecyclerView in host.waterfallView and
     * configures it. Every later bind uses that stored view, even when a different holder is being
     * bound. The host's onEventWaterFallChange notifies the adapter of this stored view.
     */
    private fun bindWaterFallStyle(holder: BaseViewHolder, item: HomeBlockBean) {
        if (host.waterfallView == null) {
            host.waterfallView = holder.getView(R.id.block_recycleview)
            // Unlike the grid and flow styles, the tag is set only on this first bind.
            host.waterfallView!!.tag = item
            host.waterfallView!!.setHasFixedSize(true)
            host.waterfallView!!.isNestedScrollingEnabled = false
            val waterFallLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) //防止item交换位置
            // With this strategy, the manager may move items between the two columns to close gaps
            // left by cells of different heights.
            waterFallLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            host.waterfallView!!.layoutManager = waterFallLayoutManager
            if (0 == host.waterfallView!!.itemDecorationCount) {
                // Adds a 2dp waterfall spacing, only if the view has no decoration yet.
                host.waterfallView!!.addItemDecoration(WaterfallItemDecoration(AppUtils.dpF(host.requireContext(), 2f)))
            }
        }

        val rvAdapter = host.waterfallView!!.adapter
        val adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        if (rvAdapter == null) {
            adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.adv_video_item) {
                override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                    val ll_ad = holder.getView<LinearLayout>(R.id.ll_ad)
                    val ll_data = holder.getView<LinearLayout>(R.id.ll_data)
                    // A cell is either a hot-words cell or a video card. A hot-words cell hides
                    // the card area and shows a two-column grid of keyword chips. A video card
                    // shows its ad icon and name only when getIsAd is true.
                    if (item.isHotWordsItem()) {
                        //是热词
                        ll_ad.visibility = View.GONE
                        ll_data.visibility = View.VISIBLE
                        val hotRecycleview = holder.getView<RecyclerView>(R.id.rv_hot_list)
                        hotRecycleview.isNestedScrollingEnabled = false
                        // setNewData for the keywords runs only in this branch, so each inner
                        // keyword list is filled once, when its adapter is created.
                        if (hotRecycleview.adapter == null) {
                            //设置
                            hotRecycleview.layoutManager = GridLayoutManager(host.requireContext(), 2)
                            if (hotRecycleview.itemDecorationCount == 0) {
                                val builder = GridItemDecoration.Builder(context)
                                builder.setColorResource(R.color.transparent)
                                // Zero spacing both ways, so the keyword chips sit edge to edge.
                                builder.horizontalSpan = AppUtils.dp(context, 0.0)
                                builder.verticalSpan = AppUtils.dp(context, 0.0)
                                builder.showLastLine = false
                                builder.showFirstLine = false
                                builder.showEdge = false
                                hotRecycleview.addItemDecoration(GridItemDecoration(builder))
                            }
                            //adapter
                            val hotAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adv_search) {
                                override fun convert(holder: BaseViewHolder, item: String) {
                                    holder.setText(R.id.adv_tv_search, item)
                                }
                            }
                            // The keyword click handler receives the outer HeadAdapter, not the
                            // inner keyword adapter.
                            hotAdapter.setOnItemClickListener(SearchKeywordClickListener(this@HeadAdapter))
                            hotRecycleview.adapter = hotAdapter
                            hotAdapter.setNewData(item.hotKeyWords)
                        }
                    } else {
                        ll_ad.visibility = View.VISIBLE
                        ll_data.visibility = View.GONE
                        // In this file only the waterfall card asks VideoCardBinder to show the
                        // duration.
                        VideoCardBinder.bindVideoCard(host.requireContext(), holder, item, isShowDuration = true)
                        val ad_ic = holder.getView<ImageView>(R.id.ad_ic)
                        val ad_name = holder.getView<TextView>(R.id.app_name)
                        if (item.getIsAd()) {
                            ad_ic.visibility = View.VISIBLE
                            ad_name.visibility = View.VISIBLE
                            // item.ad is read without a null check, so getIsAd returning true is
                            // taken to mean that ad is set.
                            ad_name.text = item.ad.name
                        } else {
                            ad_ic.visibility = View.GONE
                            ad_name.visibility = View.GONE
                        }
                    }
                }
            }
            adapter.setOnItemClickListener(WaterfallVideoClickListener(this, item))
            host.waterfallView!!.adapter = adapter
        } else {
            adapter = rvAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>
        }
        // item.items is the same list that the host's load-more appends moduleDetail pages to
        // before it re-notifies the outer adapter.
        adapter.setNewData(item.items)
    }

    /**
     * The button is shown only when isShowMore is true. A tap is debounced by 500 ms. It captures
     * the holder's layoutPosition at tap time, switches the button to its progress state, and
     * posts the block id and page to video/moduleDetail. For example, a null id and page 2 send id
     * "" and page "2". Both callbacks receive the button, and the success callback also receives
     * this adapter, the block and the captured position.
     */
    private fun bindMoreButton(holder: BaseViewHolder, item: HomeBlockBean) {
        holder.setGone(R.id.more_btn, !item.isShowMore())
        val moreBtn = holder.getView<ProgressChangeButton>(R.id.more_btn)
        moreBtn.let {
            AppUtils.setDebounceClick(it, delay = 500) {
                val layoutPosition = holder.layoutPosition
                moreBtn.setProgress(true)
                val params = hashMapOf("id" to (item.id ?: ""), "page" to item.page.toString())
                ApiClient.doPostDefaults(url = "video/moduleDetail", clazz = VideoItemBean::class.java, params = params,
                        onSuccess = ProgressLoadCallback(this, item, moreBtn, layoutPosition),
                        onError = ProgressErrorCallback(moreBtn))
            }
        }
    }
}
