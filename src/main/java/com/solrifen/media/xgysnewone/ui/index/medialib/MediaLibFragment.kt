/*
 * Builds a media library screen with a search entry, shortcuts to collected tags, history and a
 * creator area, and a two-tab pager of video lists. The tab titles and the tab fragments are kept
 * as parallel lists, and setupTabLayout pairs them by position. Two list adapters route item taps:
 * ads go through UrlRouter, long videos open details, and short videos open a playlist. initViews
 * asks MediaLibModel for data, then observes its LiveData to refill both adapters and to show or
 * hide a loading dialog.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.solrifen.media.xgysnewone.MyApp
import com.solrifen.media.xgysnewone.R
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreateCenterActivity
import com.solrifen.media.xgysnewone.ui.index.medialib.child.SettledActivity
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity
import com.solrifen.media.xgysnewone.ui.search.CommonVideoFragment
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import app.ext.onClick
import app.media.transfer.UrlRouter
import kotlinx.android.synthetic.main.fragment_medialib.*
import unnamed.VideoCardBinder

class MediaLibFragment : BaseViewModelFragment() {
	/**
	 * Tab labels, where index i labels fragments[i]; the list size also sets the pager's offscreen
	 * limit.
	 */
	private val titles: java.util.ArrayList<String> by lazy {
		arrayListOf("收藏", "解锁")
	}

	override fun getLayoutId(): Int = R.layout.fragment_medialib

	/**
	 * Order must match titles: the first page loads "video/loveList" and the second loads
	 * "video/buyList".
	 */
	private val fragments: java.util.ArrayList<Fragment> by lazy {
		arrayListOf<Fragment>(
				CommonVideoFragment.newInstance(null, null, null, "video/loveList", null, null),
				CommonVideoFragment.newInstance(null, null, null, "video/buyList", null, null),
		)
	}

	/**
	 * Lazy, so childFragmentManager is first read from setupTabLayout, inside initViews.
	 */
	private val pagerAdapter: ViewPagerAdapter by lazy {
		ViewPagerAdapter(
				childFragmentManager,
				fragments
		)
	}

	/**
	 * Both adapters share the layout, the cover rule and the tap routing; they differ only in the
	 * endpoint given to the playlist on a short-video tap.
	 */
	private val mCollectsAdapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.lib_item_medialib_video, null) {
		override fun convert(helper: BaseViewHolder, item: VideoItemBean) {
			val cover = helper.getView<ImageView>(R.id.iv_img)
			// Long-video covers are cropped to fill the view, and other covers are fitted whole.
			if (item.isLong) {
				cover.scaleType = ImageView.ScaleType.CENTER_CROP
			} else {
				cover.scaleType = ImageView.ScaleType.FIT_CENTER
			}
			VideoCardBinder.bind(requireContext(), helper, item)
		}
	}.apply {
		setOnItemClickListener { adapter, _, position ->
			val item = adapter.data[position] as VideoItemBean
			// The ad check runs first, so an item flagged both as an ad and as long goes to the
			// router, not to details.
			if (item.isAd) {
				UrlRouter.jump(requireContext(), item.ad)
			} else if (item.isLong) {
				MovieDetailsActivity.start(requireActivity(), item.id)
			} else {
				val params = hashMapOf<String, String>()
				params["page"] = "1"
				// A null id becomes an empty string, because the map takes only non-null values.
				params["video_id"] = item.id ?: ""
				params["canvas"] = "short"
				// The playlist opens at page 1 of the same endpoint the tapped item came from,
				// with canvas set to short.
				PlayListActivity.start(requireContext(), params = params, url = "video/loveList")
			}
		}
	}

	private val mUnlocksAdapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.lib_item_medialib_video, null) {
		override fun convert(helper: BaseViewHolder, item: VideoItemBean) {
			val cover = helper.getView<ImageView>(R.id.iv_img)
			if (item.isLong) {
				cover.scaleType = ImageView.ScaleType.CENTER_CROP
			} else {
				cover.scaleType = ImageView.ScaleType.FIT_CENTER
			}
			VideoCardBinder.bind(requireContext(), helper, item)
		}
	}.apply {
		setOnItemClickListener { adapter, _, position ->
			val item = adapter.data[position] as VideoItemBean
			if (item.isAd) {
				UrlRouter.jump(requireContext(), item.ad)
			} else if (item.isLong) {
				MovieDetailsActivity.start(requireActivity(), item.id)
			} else {
				val params = hashMapOf<String, String>()
				params["page"] = "1"
				params["video_id"] = item.id ?: ""
				params["canvas"] = "short"
				// The same routing as the collect list, except that the playlist pages through
				// "video/buyList".
				PlayListActivity.start(requireContext(), params = params, url = "video/buyList")
			}
		}
	}

	private val viewModel: MediaLibModel by viewModels()

	override fun initViews() {
		// Pads the top bar by the status bar height so its content sits below the status bar.
		val statusH = ImmersionBar.getStatusBarHeight(this)
		ll_top.setPadding(0, statusH, 0, 0)

		tv_searchHint.apply {
			val hint = "搜索"
			// Uses total_video when present, so "300" gives 搜索300个视频; when it is null, the fixed
			// fallback string is shown instead.
			val count = MyApp.getSystemInfo().total_video ?: "125862"
			val hintTail = "个视频"
			text = "$hint$count$hintTail"
		}

		//搜索点击
		ll_search.onClick {
			SearchHomeActivity.start(requireContext())
		}

		ll_tagCollect.onClick {
			val context = requireContext()
			context.startActivity(
					Intent(context, CollectedTagsActivity::class.java)
			)
		}

		ll_works.onClick {
            // Only a user with isAnchorUser true opens the creator center; null user info or false
            // opens SettledActivity.
            if (MyApp.getUserInfo()?.isAnchorUser == true) {
                CreateCenterActivity.start(requireContext())
            } else {
                SettledActivity.start(requireContext())
            }
        }

        iv_goCreateCenter.onClick {
            if (MyApp.getUserInfo()?.isAnchorUser == true) {
                CreateCenterActivity.start(requireContext())
            } else {
                SettledActivity.start(requireContext())
            }
        }

		//获取收藏、购买视频
		viewModel.getLoveList()

		// videoListLiveData's value is itself observable; each emission replaces the whole collect
		// list, and a null list is passed on as null.
		viewModel.videoListLiveData.value.observe(this, Observer {
			mCollectsAdapter.setNewData(it?.toMutableList())
		})

		viewModel.secondVideoListLiveData.value.observe(this, Observer {
			mUnlocksAdapter.setNewData(it?.toMutableList())
		})

		viewModel.loadingLiveData.observe(this, Observer {
			if (it == true) {

			}
		})

		// Shows the loading dialog while isLoading is true and dismisses it otherwise.
		viewModel.getLoadingState().observe(this, Observer {
			if (it.isLoading) {
				showLoading("", true)
			} else {
				dismissLoading()
			}
		})

        setupTabLayout()

        ll_history.onClick {
            val context = requireActivity()
            context.startActivity(Intent(context, HistoryVideoActivity::class.java))
        }
	}

    private fun setupTabLayout() {
        vp_content.apply {
            // Keeps every page alive, so switching tabs does not recreate the list fragments.
            this.offscreenPageLimit = titles.size
            adapter = this@MediaLibFragment.pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })
        }
        // Runs after the adapter is set, labelling each page from titles in order.
        tabLayout.setViewPager(vp_content, titles.toTypedArray())
    }

	override fun initData() {

	}

	/**
	 * Returns the same by-viewModels instance that initViews observes, so the base class and this
	 * fragment share one model.
	 */
	override fun createViewModel(): BaseViewModel = viewModel
}
