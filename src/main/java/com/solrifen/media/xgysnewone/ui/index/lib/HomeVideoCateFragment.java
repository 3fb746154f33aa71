/*
 * Shows four horizontal filter rows (order, payment type, canvas and tag) above a child content
 * area. Each time filter info arrives, it swaps in a new VideosFragment built from the current
 * selections. The four selections live in fields on this fragment; each adapter reads them through
 * its provider to mark the selected row, and the click listeners in the callbacks package receive
 * the same provider. initViews wires the lists, starts loadFilters, and observes filter info,
 * error state and loading state on the view lifecycle. A retry after an error goes through
 * RetryClickAction, which calls loadFilters again.
 */
package com.solrifen.media.xgysnewone.ui.index.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.TagBean;
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean;
import com.solrifen.media.xgysnewone.bean.response.VideoFilterInfoBean;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH;
import com.qunidayede.supportlibrary.core.view.BaseFragment;
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;

import app.index.lib.callbacks.FirstFilterClickListener;
import app.index.lib.callbacks.SecondFilterClickListener;
import app.index.lib.callbacks.TagFilterClickListener;
import app.index.lib.callbacks.ThirdFilterClickListener;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomeVideoCateFragment extends BaseViewModelFragment {
    /**
     * Cache of id-to-view lookups for the current view hierarchy. It is created on the first
     * lookup and cleared in onDestroyView, so views from a destroyed hierarchy are not handed out
     * later.
     */
    public HashMap _$_findViewCache;
    public final Lazy canvasFilterAdapter$delegate;
    /**
     * The VideosFragment most recently placed into frag_content; it is replaced on every filter
     * info emission.
     */
    public Fragment currentFragment;
    /**
     * Stays null until the first filter info with a non-empty order list. After that it is
     * overwritten only by the click listeners, so the selection survives reloads.
     */
    public VideoFilterBean orderFilter;
    public final Lazy orderFilterAdapter$delegate;
    public VideoFilterBean paymentTypeFilter;
    public final Lazy paymentTypeFilterAdapter$delegate;
    /**
     * Tag selection, matched by id rather than key. It defaults to the leading synthetic tag
     * entry.
     */
    public TagBean tagFilter;
    public VideoFilterBean canvasFilter;
    public final Lazy tagFilterAdapter$delegate;
    public final Lazy viewModel$delegate;

    /**
     * Every delegate is lazy, so no adapter or view model exists until its first getValue. Each
     * provider gets this fragment so that its adapter and listener can reach the selection fields.
     */
    public HomeVideoCateFragment() {
        this.orderFilterAdapter$delegate = AppUtils.lazy(new OrderFilterAdapterProvider(this));
        this.tagFilterAdapter$delegate = AppUtils.lazy(new TagFilterAdapterProvider(this));
        this.canvasFilterAdapter$delegate = AppUtils.lazy(new CanvasFilterAdapterProvider(this));
        this.paymentTypeFilterAdapter$delegate = AppUtils.lazy(new PaymentTypeFilterAdapterProvider(this));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Chaining FragmentProvider into ViewModelStoreProvider scopes the view model to this
        // fragment's own ViewModelStore, not to the host activity's.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    public final VideoViewModel getVideoViewModel() {
        return (VideoViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of this fragment by id, caching the result
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        // With no view (before the view is created, or after it is destroyed) this returns null
        // and caches nothing.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(viewId);
        // A null result is stored as well, but the next call's get returns null for it, so the
        // lookup simply runs again.
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video_cate;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getVideoViewModel();
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_filterOrder);
        // Orientation 0 is horizontal and the layout is not reversed; the other three lists are
        // set up the same way.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // The guard adds a decoration only when none exists, so spacing does not stack if
        // initViews runs again on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ItemDecorationH(AppUtils.dp2px(requireContext(), 12.0f), AppUtils.dp2px(requireContext(), 6.0f)));
        }
        recyclerView.setAdapter((OrderFilterAdapter) this.orderFilterAdapter$delegate.getValue());
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rv_filterType);
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 0, false));
        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new ItemDecorationH(AppUtils.dp2px(requireContext(), 12.0f), AppUtils.dp2px(requireContext(), 6.0f)));
        }
        recyclerView2.setAdapter((PaymentTypeFilterAdapter) this.paymentTypeFilterAdapter$delegate.getValue());
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.rv_filterCate);
        recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), 0, false));
        if (recyclerView3.getItemDecorationCount() == 0) {
            recyclerView3.addItemDecoration(new ItemDecorationH(AppUtils.dp2px(requireContext(), 12.0f), AppUtils.dp2px(requireContext(), 6.0f)));
        }
        recyclerView3.setAdapter((CanvasFilterAdapter) this.canvasFilterAdapter$delegate.getValue());
        RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.rv_filterTag);
        recyclerView4.setLayoutManager(new LinearLayoutManager(recyclerView4.getContext(), 0, false));
        // The tag list drops its first existing decoration and then always adds a fresh one. This
        // leaves exactly one when at most one was present before.
        if (recyclerView4.getItemDecorationCount() > 0) {
            recyclerView4.removeItemDecorationAt(0);
        }
        recyclerView4.addItemDecoration(new ItemDecorationH(AppUtils.dp2px(requireContext(), 12.0f), AppUtils.dp2px(requireContext(), 6.0f)));
        recyclerView4.setAdapter((TagFilterAdapter) this.tagFilterAdapter$delegate.getValue());
        final VideoViewModel videoViewModel = getVideoViewModel();
        // Loading starts before the observers below are attached. LiveData delivers its latest
        // value to an observer once it becomes active, so a result that lands early is not lost.
        videoViewModel.loadFilters();
        // Fills the filter lists and shows the videos for the selected filters
        ((MutableLiveData) videoViewModel.filterInfo.getValue()).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                VideoFilterInfoBean videoFilterInfoBean = (VideoFilterInfoBean) obj;
                // Order gets no synthetic "all" entry. It defaults to the first server entry only
                // when the list is non-empty and nothing is selected yet, so an empty order list
                // leaves orderFilter null.
                if (AppUtils.isNotEmpty(videoFilterInfoBean.order_by) && HomeVideoCateFragment.this.orderFilter == null) {
                    HomeVideoCateFragment homeVideoCateFragment = HomeVideoCateFragment.this;
                    List<VideoFilterBean> list = videoFilterInfoBean.order_by;
                    homeVideoCateFragment.orderFilter = (VideoFilterBean) kotlin.collections.CollectionsKt.firstOrNull(list);
                }
                ((OrderFilterAdapter) HomeVideoCateFragment.this.orderFilterAdapter$delegate.getValue()).setNewData(videoFilterInfoBean.order_by);
                // The tag list always begins with a synthetic entry that has an empty id, and
                // server tags follow it. For example, tags [A, B] become [all, A, B].
                ArrayList<TagBean> arrayList = new ArrayList<>();
                TagBean tagBean = new TagBean();
                tagBean.id = "";
                tagBean.name = "全部标签";
                arrayList.add(tagBean);
                if (AppUtils.isNotEmpty(videoFilterInfoBean.tags)) {
                    arrayList.addAll(videoFilterInfoBean.tags);
                }
                // The list always holds the synthetic entry, so firstOrNull cannot return null
                // here. The first emission selects that entry, and a later emission keeps whatever
                // the user picked.
                if (HomeVideoCateFragment.this.tagFilter == null) {
                    HomeVideoCateFragment.this.tagFilter = (TagBean) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
                }
                ((TagFilterAdapter) HomeVideoCateFragment.this.tagFilterAdapter$delegate.getValue()).setNewData(arrayList);
                // Canvas filters follow the tag pattern: a leading entry with an empty key, then
                // the server list, with a default only while canvasFilter is null.
                ArrayList<VideoFilterBean> arrayList2 = new ArrayList<>();
                VideoFilterBean videoFilterBean = new VideoFilterBean();
                videoFilterBean.key = "";
                videoFilterBean.name = "全部视频";
                arrayList2.add(videoFilterBean);
                if (AppUtils.isNotEmpty(videoFilterInfoBean.canvas)) {
                    arrayList2.addAll(videoFilterInfoBean.canvas);
                }
                if (HomeVideoCateFragment.this.canvasFilter == null) {
                    HomeVideoCateFragment.this.canvasFilter = (VideoFilterBean) kotlin.collections.CollectionsKt.firstOrNull(arrayList2);
                }
                ((CanvasFilterAdapter) HomeVideoCateFragment.this.canvasFilterAdapter$delegate.getValue()).setNewData(arrayList2);
                // Payment types follow the same pattern with their own leading entry whose key is
                // empty.
                ArrayList<VideoFilterBean> arrayList3 = new ArrayList<>();
                VideoFilterBean videoFilterBean2 = new VideoFilterBean();
                videoFilterBean2.key = "";
                videoFilterBean2.name = "全部类型";
                arrayList3.add(videoFilterBean2);
                if (AppUtils.isNotEmpty(videoFilterInfoBean.payment_type)) {
                    arrayList3.addAll(videoFilterInfoBean.payment_type);
                }
                if (HomeVideoCateFragment.this.paymentTypeFilter == null) {
                    HomeVideoCateFragment.this.paymentTypeFilter = (VideoFilterBean) kotlin.collections.CollectionsKt.firstOrNull(arrayList3);
                }
                ((PaymentTypeFilterAdapter) HomeVideoCateFragment.this.paymentTypeFilterAdapter$delegate.getValue()).setNewData(arrayList3);
                HomeVideoCateFragment homeVideoCateFragment2 = HomeVideoCateFragment.this;
                VideoFilterBean videoFilterBean3 = homeVideoCateFragment2.orderFilter;
                VideoFilterBean videoFilterBean4 = homeVideoCateFragment2.paymentTypeFilter;
                VideoFilterBean videoFilterBean5 = homeVideoCateFragment2.canvasFilter;
                TagBean tagBean2 = homeVideoCateFragment2.tagFilter;
                // Every emission builds a fresh VideosFragment. The four current selections go in
                // as Serializable arguments under "order", "type", "cate" and "tag"; order may be
                // null when the server sent no order list.
                Fragment videosFragment = new VideosFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", videoFilterBean3);
                bundle.putSerializable("type", videoFilterBean4);
                bundle.putSerializable("cate", videoFilterBean5);
                bundle.putSerializable("tag", tagBean2);
                videosFragment.setArguments(bundle);
                homeVideoCateFragment2.currentFragment = videosFragment;
                // The child fragment manager ties the content to this fragment's lifecycle.
                // replace discards the previous content fragment, and commit runs the change
                // asynchronously.
                FragmentTransaction beginTransaction = HomeVideoCateFragment.this.getChildFragmentManager().beginTransaction();
                Fragment fragment = HomeVideoCateFragment.this.currentFragment;
                beginTransaction.replace(R.id.frag_content, fragment).commit();
            }
        });
        // Shows the error view with a retry button when loading failed
        videoViewModel.getErrorState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                // TRUE hides the error view (visibility 8, GONE). FALSE shows it (visibility 0,
                // VISIBLE) and attaches the retry action to the retry button.
                if (bool.booleanValue()) {
                    FrameLayout frameLayout = (FrameLayout) HomeVideoCateFragment.this._$_findCachedViewById(R.id.error_view);
                    frameLayout.setVisibility(8);
                    return;
                }
                FrameLayout frameLayout2 = (FrameLayout) HomeVideoCateFragment.this._$_findCachedViewById(R.id.error_view);
                frameLayout2.setVisibility(0);
                ProgressButton progressButton = (ProgressButton) HomeVideoCateFragment.this._$_findCachedViewById(R.id.btn_retry);
                // The retry action is attached again each time FALSE arrives. It only calls
                // loadFilters and sets the button's progress.
                AppUtils.throttleClick(progressButton, 0L, new RetryClickAction(HomeVideoCateFragment.this), 1);
            }
        });
        videoViewModel.getLoadingState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // When loading ends, the retry button's progress set by RetryClickAction is
                // cleared and the loading overlay is hidden. While loading, the base fragment's
                // loading overlay is shown.
                if (!((ProgressState) obj).isLoading) {
                    ProgressButton progressButton = (ProgressButton) HomeVideoCateFragment.this._$_findCachedViewById(R.id.btn_retry);
                    progressButton.setProgress(false);
                    HomeVideoCateFragment.this.hideLoading();
                    return;
                }
                BaseFragment.showLoading$default(HomeVideoCateFragment.this, null, true, 1, null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super so that the next view hierarchy never receives views
        // found in the old one.
        _$_clearFindViewByIdCache();
    }

    /**
     * Builds the order adapter on first lazy access and attaches SecondFilterClickListener. The
     * adapter reads orderFilter through this provider's homeFragment.
     */
    public static final class OrderFilterAdapterProvider extends Lambda<OrderFilterAdapter> implements Function0<OrderFilterAdapter> {
        public final HomeVideoCateFragment homeFragment;

        public OrderFilterAdapterProvider(HomeVideoCateFragment homeVideoCateFragment) {
            super(0);
            this.homeFragment = homeVideoCateFragment;
        }

        // the filter click listeners read the owner as `fragment`
        public HomeVideoCateFragment getFragment() {
            return this.homeFragment;
        }

        @Override
        public OrderFilterAdapter invoke() {
            OrderFilterAdapter orderFilterAdapter = new OrderFilterAdapter(this, R.layout.lib_item_video_filter);
            orderFilterAdapter.setOnItemClickListener(new SecondFilterClickListener(this));
            return orderFilterAdapter;
        }
    }

    /**
     * Builds the tag adapter and attaches TagFilterClickListener. The adapter compares item ids
     * with the fragment's tagFilter.
     */
    public static final class TagFilterAdapterProvider extends Lambda<TagFilterAdapter> implements Function0<TagFilterAdapter> {
        public final HomeVideoCateFragment homeFragment;

        public TagFilterAdapterProvider(HomeVideoCateFragment homeVideoCateFragment) {
            super(0);
            this.homeFragment = homeVideoCateFragment;
        }

        // the filter click listeners read the owner as `fragment`
        public HomeVideoCateFragment getFragment() {
            return this.homeFragment;
        }

        @Override
        public TagFilterAdapter invoke() {
            TagFilterAdapter tagFilterAdapter = new TagFilterAdapter(this, R.layout.lib_item_video_filter);
            tagFilterAdapter.setOnItemClickListener(new TagFilterClickListener(this));
            return tagFilterAdapter;
        }
    }

    /**
     * Builds the payment-type adapter and attaches ThirdFilterClickListener, which is paired with
     * paymentTypeFilter.
     */
    public static final class PaymentTypeFilterAdapterProvider extends Lambda<PaymentTypeFilterAdapter> implements Function0<PaymentTypeFilterAdapter> {
        public final HomeVideoCateFragment homeFragment;

        public PaymentTypeFilterAdapterProvider(HomeVideoCateFragment homeVideoCateFragment) {
            super(0);
            this.homeFragment = homeVideoCateFragment;
        }

        // the filter click listeners read the owner as `fragment`
        public HomeVideoCateFragment getFragment() {
            return this.homeFragment;
        }

        @Override
        public PaymentTypeFilterAdapter invoke() {
            PaymentTypeFilterAdapter paymentTypeFilterAdapter = new PaymentTypeFilterAdapter(this, R.layout.lib_item_video_filter);
            paymentTypeFilterAdapter.setOnItemClickListener(new ThirdFilterClickListener(this));
            return paymentTypeFilterAdapter;
        }
    }

    /**
     * Builds the canvas adapter and attaches FirstFilterClickListener, which is paired with
     * canvasFilter.
     */
    public static final class CanvasFilterAdapterProvider extends Lambda<CanvasFilterAdapter> implements Function0<CanvasFilterAdapter> {
        public final HomeVideoCateFragment homeFragment;

        public CanvasFilterAdapterProvider(HomeVideoCateFragment homeVideoCateFragment) {
            super(0);
            this.homeFragment = homeVideoCateFragment;
        }

        // the filter click listeners read the owner as `fragment`
        public HomeVideoCateFragment getFragment() {
            return this.homeFragment;
        }

        @Override
        public CanvasFilterAdapter invoke() {
            CanvasFilterAdapter canvasFilterAdapter = new CanvasFilterAdapter(this, R.layout.lib_item_video_filter);
            canvasFilterAdapter.setOnItemClickListener(new FirstFilterClickListener(this));
            return canvasFilterAdapter;
        }
    }

    // Retries loading the filters when the retry button is clicked
    public static final class RetryClickAction extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
        public final HomeVideoCateFragment homeFragment;

        public RetryClickAction(HomeVideoCateFragment homeVideoCateFragment) {
            super(1);
            this.homeFragment = homeVideoCateFragment;
        }

        @Override
        public Unit invoke(ProgressButton progressButton) {
            ProgressButton progressButton2 = progressButton;
            // The button's progress stays on until the loading-state observer reports loading has
            // ended.
            progressButton2.setProgress(true);
            this.homeFragment.getVideoViewModel().loadFilters();
            return Unit.INSTANCE;
        }
    }
}
