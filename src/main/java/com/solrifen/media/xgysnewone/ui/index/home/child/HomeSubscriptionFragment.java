/*
 * Shows a horizontal strip of followed bloggers, a strip of canvas filters and a child
 * SubscriptionVideosFragment in R.id.content. initEvents asks BloggerViewModel for the blogger
 * list. Each emission of that list resets the filters, builds a new child fragment with user_id
 * and canvas arguments, fills both adapters and shows or hides ll_sub. refreshVideos later writes
 * userId and canvasType into the child's query parameters and resets its data. The error view and
 * loading overlay follow the view model's loading and progress LiveData, and an EventSubscription
 * from EventBus starts a fresh load.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.bean.response.ActorBean;
import com.solrifen.media.xgysnewone.bean.response.VideoCanvasBean;
import com.solrifen.media.xgysnewone.view.ProgressButton;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationH2;
import com.qunidayede.supportlibrary.core.view.BaseFragment;
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.home.subscription.listener.BloggerItemClickListener;
import app.ui.home.subscription.listener.CanvasItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomeSubscriptionFragment extends BaseViewModelFragment {

    /**
     * Created on first getValue. The view model lives in this fragment's own ViewModelStore,
     * resolved through FragmentProvider and ViewModelStoreProvider.
     */
    @NotNull
    public final Lazy viewModel;

    /**
     * One list instance is used both as the canvas adapter's data and as the source of the default
     * canvas.
     */
    @NotNull
    public final Lazy canvasList = AppUtils.lazy(CanvasListProvider.INSTANCE);

    /**
     * Built once per fragment instance by HomeFragmentHolderC, which also attaches the blogger
     * click listener. Because it is held on the fragment, initViews can set the same adapter again
     * after the view is rebuilt.
     */
    @NotNull
    public final Lazy bloggerAdapter = AppUtils.lazy(new HomeFragmentHolderC(this));

    @NotNull
    public final Lazy canvasAdapter = AppUtils.lazy(new HomeFragmentHolderD(this));

    /**
     * Assigned only in the blogger-list observer, so refreshVideos throws if it runs before the
     * first list arrives.
     */
    public Fragment videosFragment;
    public static final int defaultPosition = 0;

    /**
     * Set on each list emission: null for an empty list and "-1" otherwise. It is sent as the
     * user_id filter, with null turned into an empty string.
     */
    @Nullable
    public String userId;

    /**
     * The canvas filter sent to the child fragment. Each list emission resets it to the first
     * canvas option.
     */
    public String canvasType;

    /**
     * Maps view ids to views already found, for findViewCached. onDestroyView clears it.
     */
    public HashMap viewCache;

    // Pushes the current blogger and canvas filters into the videos fragment and reloads it.
    public static final void refreshVideos(HomeSubscriptionFragment homeSubscriptionFragment) {
        Fragment fragment = homeSubscriptionFragment.videosFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
        SubscriptionVideosFragment subscriptionVideosFragment = (SubscriptionVideosFragment) fragment;
        String str = homeSubscriptionFragment.userId;
        if (str == null) {
            str = "";
        }
        String str2 = homeSubscriptionFragment.canvasType;
        if (str2 == null) {
            str2 = "";
        }
        // Both keys are overwritten on every call. For example, userId null and canvasType "long"
        // put user_id "" and canvas "long" before resetData reloads.
        subscriptionVideosFragment.getQueryParams().put("user_id", str);
        subscriptionVideosFragment.getQueryParams().put("canvas", str2);
        subscriptionVideosFragment.resetData();
    }

    public HomeSubscriptionFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // A null factory producer means the default view model factory is used.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BloggerViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_subscription;
    }

    @Override
    public void initViews() {
        // findViewCached returns null when the fragment has no view, so this code relies on
        // running after the view exists.
        final RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_bloggers);
        hideLoading();
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter((BloggerAdapter) this.bloggerAdapter.getValue());
        // Orientation 0 is horizontal and the layout is not reversed. The canvas strip below is
        // set up the same way.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 0, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Decorations stack when added twice. The count check keeps one when initViews runs again
        // on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ItemDecorationH2(AppUtils.dp2px(requireContext(), 6.0f), AppUtils.dp2px(requireContext(), 6.0f), AppUtils.dp2px(requireContext(), 56.0f)));
        }
        final RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rv_orders);
        recyclerView2.setAdapter((CanvasAdapter) this.canvasAdapter.getValue());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext(), 0, false);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new ItemDecorationH(AppUtils.dp2px(requireContext(), 10.0f), AppUtils.dp2px(requireContext(), 10.0f)));
        }
    }

    @Override
    public void initEvents() {
        // Opens MySubscriptionActivity from the "more" button.
        final class VideoCateFragmentHolderE extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
            VideoCateFragmentHolderE() {
                super(1);
            }

            @Override
            public Unit invoke(RelativeLayout layout) {
                Context context = HomeSubscriptionFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, MySubscriptionActivity.class));
                return Unit.INSTANCE;
            }
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(R.id.rv_bloggerMore);
        AppUtils.throttleClick(relativeLayout, 0L, new VideoCateFragmentHolderE(), 1);
        BloggerViewModel bloggerViewModel = getBloggerViewModel();
        // The load starts before the observers are attached. LiveData still hands the latest value
        // to an observer once the fragment's lifecycle is active, so the result is not lost.
        bloggerViewModel.loadData(true);
        ((MutableLiveData) bloggerViewModel.listLiveData$delegate.getValue()).observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                HomeSubscriptionFragment homeFragment = HomeSubscriptionFragment.this;
                List<ActorBean> list = (List) obj;
                // Every list emission drops any earlier canvas choice and goes back to the first
                // option.
                homeFragment.canvasType = ((VideoCanvasBean) ((ArrayList) homeFragment.canvasList.getValue()).get(0)).canvas;
                String str = homeFragment.canvasType;
                boolean z = true;
                // For example, a list of 3 bloggers sets userId to "-1", while null or an empty
                // list sets it to null.
                if (list == null || list.isEmpty()) {
                    homeFragment.userId = null;
                } else {
                    homeFragment.userId = "-1";
                }
                String userIdArg = homeFragment.userId == null ? "" : homeFragment.userId;
                // A new child fragment is made on each emission, and replace discards the previous
                // one together with its state.
                Fragment subscriptionVideosFragment = new SubscriptionVideosFragment();
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userIdArg);
                bundle.putString("canvas", str);
                subscriptionVideosFragment.setArguments(bundle);
                homeFragment.videosFragment = subscriptionVideosFragment;
                FragmentTransaction beginTransaction = homeFragment.getChildFragmentManager().beginTransaction();
                Fragment fragment = homeFragment.videosFragment;
                if (fragment != null) {
                    beginTransaction.replace(R.id.content, fragment).commit();
                    ((BloggerAdapter) homeFragment.bloggerAdapter.getValue()).setNewData(list == null ? null : CollectionsKt.toMutableList(list));
                    ((CanvasAdapter) homeFragment.canvasAdapter.getValue()).setNewData((ArrayList) homeFragment.canvasList.getValue());
                    // z ends true only for a non-empty list. The strip ll_sub is then VISIBLE (0);
                    // otherwise it is GONE (8).
                    if (list == null || list.isEmpty()) {
                        z = false;
                    }
                    if (z) {
                        LinearLayout linearLayout = (LinearLayout) homeFragment.findViewCached(R.id.ll_sub);
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_sub");
                        linearLayout.setVisibility(0);
                        return;
                    }
                    LinearLayout linearLayout2 = (LinearLayout) homeFragment.findViewCached(R.id.ll_sub);
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "ll_sub");
                    linearLayout2.setVisibility(8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
        });
        // true hides the error view. false shows it and attaches a retry handler to btn_retry.
        bloggerViewModel.getLoadingLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                HomeSubscriptionFragment homeFragment = HomeSubscriptionFragment.this;
                Boolean it = (Boolean) obj;
                homeFragment.hideLoading();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.booleanValue()) {
                    FrameLayout frameLayout = (FrameLayout) homeFragment.findViewCached(R.id.error_view);
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "error_view");
                    frameLayout.setVisibility(8);
                    return;
                }
                FrameLayout frameLayout2 = (FrameLayout) homeFragment.findViewCached(R.id.error_view);
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "error_view");
                frameLayout2.setVisibility(0);
                // A new retry handler is attached each time false arrives. Each tap shows progress
                // on the button and reloads with loadData(true).
                final class RetryClickAction extends Lambda<Unit> implements Function1<ProgressButton, Unit> {
                    RetryClickAction() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(ProgressButton button) {
                        // This progress is cleared by the progress-state observer once loading
                        // ends.
                        button.setProgress(true);
                        HomeSubscriptionFragment fragment = HomeSubscriptionFragment.this;
                        int position = HomeSubscriptionFragment.defaultPosition;
                        fragment.getBloggerViewModel().loadData(true);
                        return Unit.INSTANCE;
                    }
                }
                ProgressButton progressButton = (ProgressButton) homeFragment.findViewCached(R.id.btn_retry);
                RetryClickAction clickAction = new RetryClickAction();
                AppUtils.throttleClick(progressButton, 0L, clickAction, 1);
            }
        });
        bloggerViewModel.getProgressState().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                HomeSubscriptionFragment homeFragment = HomeSubscriptionFragment.this;
                ProgressState progressState = (ProgressState) obj;
                // While loading, the shared loading overlay is shown. When loading ends, the retry
                // button's progress is cleared and the overlay is hidden.
                if (progressState.isLoading) {
                    BaseFragment.showLoading$default(homeFragment, null, true, 1, null);
                    return;
                }
                ((ProgressButton) homeFragment.findViewCached(R.id.btn_retry)).setProgress(false);
                homeFragment.hideLoading();
            }
        });
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getBloggerViewModel();
    }

    /**
     * Reading this creates the view model on first access.
     */
    public final BloggerViewModel getBloggerViewModel() {
        return (BloggerViewModel) this.viewModel.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object is registered twice, so a second onStart without a
        // destroyed view is skipped here.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onStart, so events stop when the view goes away.
        EventBus.getDefault().unregister(this);
        _$_clearFindViewByIdCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventSubscription(@NotNull EventSubscription eventSubscription) {
        Intrinsics.checkNotNullParameter(eventSubscription, "event");
        // A subscription change reloads the bloggers, and the observer then rebuilds the videos
        // fragment.
        getBloggerViewModel().loadData(true);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            return;
        }
        hashMap.clear();
    }

    @Nullable
    public View findViewCached(int i2) {
        // The cache map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        // On a miss, the view is looked up in the fragment's root. Without a root, null is
        // returned and nothing is cached.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    // Lazily builds the blogger adapter; the fragment is kept for image loading.
    public static final class HomeFragmentHolderC extends Lambda<BloggerAdapter> implements Function0<BloggerAdapter> {
        public final HomeSubscriptionFragment fragment;

        public HomeFragmentHolderC(HomeSubscriptionFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public BloggerAdapter invoke() {
            // Passes this holder as the owner, so the adapter can reach the fragment for image
            // loading.
            BloggerAdapter adapter = new BloggerAdapter(this, R.layout.home_item_subscription_blogger);
            adapter.setOnItemClickListener(new BloggerItemClickListener(adapter, this));
            return adapter;
        }
    }

    // Lazily builds the canvas (video length) filter adapter.
    public static final class HomeFragmentHolderD extends Lambda<CanvasAdapter> implements Function0<CanvasAdapter> {
        public final HomeSubscriptionFragment fragment;

        public HomeFragmentHolderD(HomeSubscriptionFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public CanvasAdapter invoke() {
            // The canvas tabs use the shared tab layout, and CanvasItemClickListener is wired to
            // this holder.
            CanvasAdapter adapter = new CanvasAdapter(R.layout.lib_item_canvas_tab);
            adapter.setOnItemClickListener(new CanvasItemClickListener(adapter, this));
            return adapter;
        }
    }
}
