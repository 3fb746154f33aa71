/*
 * Shows an actor's pictures in a two-column grid with rounded corners, and a tap opens
 * PreviewImageActivity at that position with the whole list. When the host is PicturesActivity and
 * its static sharedUrls is non-empty, requestPage passes those URLs straight to setData and no
 * request is made. Otherwise it posts the current page to actor/photo, sending results to setData
 * and errors to showLoadError. isLoadMoreEnabled ties the swipe layout's enabled state to that
 * same sharedUrls check. Views are found through a per-fragment id cache that is cleared when the
 * view is destroyed.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.solrifen.media.xgysnewone.ui.movie.PicturesActivity;
import com.solrifen.media.xgysnewone.ui.preview.PreviewImageActivity;
import com.solrifen.media.xgysnewone.view.image.ScaleImageView;
import com.qunidayede.supportlibrary.utils.GridItemDecoration;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import app.net.ApiClient;
import app.media.transfer.RoundCornerOutline;
import com.qunidayede.supportlibrary.image.GlideRequests;
import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.image.GlideRequest;

public final class ActorPicturesFragment extends BaseListFragment {
    /**
     * Maps a view id to the view found for it. It is created on first lookup and cleared in
     * onDestroyView, because the cached views belong to the hierarchy being destroyed.
     */
    public HashMap _$_findViewCache;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_movie_picture;
    }

    // Pull-to-refresh is only enabled when the activity has not handed over preloaded pictures.
    @Override
    public boolean isLoadMoreEnabled() {
        // Must run while the fragment's view exists, because the lookup returns null before it is
        // created or after it is gone.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeLayout);
        FragmentActivity activity = getActivity();
        Collection collection;
        if (activity instanceof PicturesActivity) {
            // sharedUrls is static on the activity, so every fragment hosted there reads the same
            // list.
            collection = PicturesActivity.sharedUrls;
        } else {
            collection = null;
        }
        // The layout is enabled when there are no shared URLs. A null or empty list enables it,
        // and three preloaded URLs disable it.
        swipeRefreshLayout.setEnabled(collection == null || collection.isEmpty());
        // Reads back the flag just set, so the return value always matches the layout state.
        SwipeRefreshLayout enabledLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeLayout);
        return enabledLayout.isEnabled();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        // The adapter's full list goes with the tapped position, so the preview can show that
        // picture among all the others.
        List list = baseQuickAdapter.getData();
        Context requireContext = requireContext();
        PreviewImageActivity.start(requireContext, position, list);
    }

    // The picture is the child whose tap onItemChildClick handles.
    @Override
    public void initChildClickIds() {
        addChildClickViewIds(R.id.ivPic);
    }

    @Override
    public Job requestPage() {
        FragmentActivity activity = getActivity();
        // Any other host gets neither data nor a request, and null is returned as the Job.
        if (activity instanceof PicturesActivity) {
            Collection collection = PicturesActivity.sharedUrls;
            // Preloaded pictures from the activity are shown directly instead of being requested.
            if (collection != null && !collection.isEmpty()) {
                setData(PicturesActivity.sharedUrls);
                return null;
            }
            HashMap hashMap = new HashMap();
            // page is the counter held by BaseListFragment, sent as a decimal string.
            hashMap.put("page", String.valueOf(page));
            OnPhotosLoaded onSuccess = new OnPhotosLoaded();
            OnPhotosFailed onFailure = new OnPhotosFailed();
            // Each result item is parsed as a String URL.
            return ApiClient.RequestHelper.launchRequest$default(ApiClient.Companion, "actor/photo", String.class, hashMap, onSuccess, onFailure, false, false, null, 224);
        }
        return null;
    }

    public final class OnPhotosLoaded extends Lambda<Unit> implements Function1<List<? extends String>, Unit> {
        OnPhotosLoaded() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(List<? extends String> list) {
            ActorPicturesFragment.this.setData(list);
            return Unit.INSTANCE;
        }
    }

    public final class OnPhotosFailed extends Lambda<Unit> implements Function1<Exception, Unit> {
        OnPhotosFailed() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Exception exc) {
            ActorPicturesFragment.this.showLoadError();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items are image URL strings, either from sharedUrls or from actor/photo.
        String str = (String) obj;
        ScaleImageView view = (ScaleImageView) baseViewHolder.getView(R.id.ivPic);
        // Glide loads the URL into the picture view with the defaults applied by
        // applyDefaultOptions.
        RequestBuilder request = ((GlideRequests) AppUtils.getRequestManager(this)).asDrawable();
        request.load(str);
        ((GlideRequest) request).applyDefaultOptions().into(view);
        View picture = baseViewHolder.getView(R.id.ivPic);
        // The outline alone does not crop the image. setClipToOutline makes drawing follow the
        // rounded shape.
        picture.setOutlineProvider(new RoundCornerOutline(5.0d));
        picture.setClipToOutline(true);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Cells get 10 dp transparent gaps both ways and no edges are drawn, so the spacing falls
        // only between items, while the fragment padding gives the outer margin.
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
        builder.setColor(R.color.transparent);
        builder.horizontalSpacing = AppUtils.dpToPxD(getContext(), 10.0d);
        builder.verticalSpacing = AppUtils.dpToPxD(getContext(), 10.0d);
        builder.drawTopEdge = false;
        builder.drawSideEdges = false;
        builder.drawBottomEdge = false;
        return new GridItemDecoration(builder);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 2);
    }

    @Override
    public int getPaddingLeft() {
        // 28 dp on the left and the right, matching each other so the two columns sit centred.
        return AppUtils.dpToPx(requireContext(), 28.0f);
    }

    @Override
    public int getPaddingRight() {
        return AppUtils.dpToPx(requireContext(), 28.0f);
    }

    @Override
    public int getPaddingTop() {
        return AppUtils.dpToPx(requireContext(), 14.0f);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is built on first use. A miss falls back to findViewById on the root and
        // stores the result. A stored null reads back as a miss, so that id is looked up again
        // next time.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            // With no root view, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
