/*
 * Lists works fetched from the "video/works" endpoint, binds each WorksBean to an item row, and
 * lets the user delete a work through a bottom dialog. One params map, created lazily with empty
 * "status" and "canvas" values, carries the filters. WorksManagerActivity's tab listeners write
 * into that map, and requestPage adds the page number and sends the whole map with each request.
 * Load results come back through LoadSuccessCallback or LoadFailureCallback. A delete request's
 * job is kept in requestJob so that onDestroyView can pass it to cancelJob while also clearing the
 * view cache.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.WorksBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.solrifen.media.xgysnewone.ui.dialog.HistoryBottomDialog;
import com.solrifen.media.xgysnewone.view.decoration.ItemDecorationV;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.main.common.ui.page.media.works.WorkDeleteErrorCallback;
import app.base.main.common.ui.page.media.works.WorkDeleteSuccessCallback;
import app.media.transfer.RoundCornerOutline;
import app.net.ApiClient;
import app.util.AppUtils;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

public final class WorksListFragment extends BaseListFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Only the delete request is tracked here; page loads return their Job to the base class from
     * requestPage.
     */
    public Job requestJob;
    /**
     * Built by DefaultFilterParams on the first getParams call; every filter write and the page
     * number go into this one map.
     */
    public final Lazy params$delegate = AppUtils.lazy(DefaultFilterParams.INSTANCE);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending delete job goes to cancelJob, and the cached views are dropped because they
        // belong to the destroyed view; a new view would otherwise get stale lookups.
        cancelJob(requestJob);
        _$_clearFindViewByIdCache();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.lib_item_works;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new ItemDecorationV(AppUtils.dpToPx(requireContext(),0.0F),AppUtils.dpToPx(requireContext(),0.0F));

    }

    @Override
    public void convertItem(BaseViewHolder helper, Object item) {
        WorksBean bean = (WorksBean) item;
        Intrinsics.checkNotNullParameter(helper,"helper");
        Intrinsics.checkNotNullParameter(bean,"item");
        ImageView iv_cover = (ImageView) helper.getView(R.id.cover);
        // Long works fill and crop the cover, while other works are fitted whole inside it.
        if (bean.isLong()){
            iv_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else{
            iv_cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        GlideRequests with = AppUtils.glideWith(requireContext());
        String str = bean.img;
        if (str == null) {
            str = "";
        }
        RequestBuilder request = with.asDrawable();
        request.load(str);
        ((GlideRequest) request).applyDefaultOptions().into(iv_cover);
        Intrinsics.checkNotNullParameter(iv_cover, "view");////裁圆角
        iv_cover.setOutlineProvider(new RoundCornerOutline(5.0));
        iv_cover.setClipToOutline(true);

        String str2 = bean.point;
        if (str2 == null) {
            str2 = "";
        }
        helper.setText(R.id.point,str2);

        // setGone takes a hide flag, so each badge shows only when its own flag is true.
        helper.setGone(R.id.video_vip,!bean.getIsMoneyVideo());
        helper.setGone(R.id.video_free,!bean.getIsFreeVideo());

        String str3 = bean.name;
        if (str3 == null) {
            str3 = "";
        }
        helper.setText(R.id.title,str3);


        String str4 = bean.date;
        if (str4 == null) {
            str4 = "";
        }
        helper.setText(R.id.release_time,str4);
        String str5 = bean.duration;
        if (str5 == null) {
            str5 = "";
        }
        helper.setText(R.id.duration,str5);
        helper.setText(R.id.status,bean.getStatusTxt());
        convertCheckStatus(helper,bean);

      helper. setText(R.id.play_count,"播放:"+bean.getPlay_num());
      helper. setText(R.id.like_count,"点赞:"+bean.getLove());
      helper.   setText(R.id.profit,"收益:"+bean.getPoint());
      // Canvas "short" gets the short-video label; any other value, including null, gets the
      // long-video label.
      helper. setText(R.id.hengshu,Intrinsics.areEqual(bean.canvas,"short")?"短视频":"长视频");

    }

    /**
     * Sets the status badge background; status "-2" also shows the reason.
     */
    private void convertCheckStatus(final BaseViewHolder helper, final WorksBean item) {
        Intrinsics.checkNotNullParameter(helper,"helper");
        Intrinsics.checkNotNullParameter(item,"item");
        // The reason is hidden first because row views are recycled; otherwise a rejected row's
        // reason would stay visible on a later row with another status.
        helper.setVisible(R.id.reason,false);
        // A null status gets the review background here and again in the final else, because
        // areEqual with null matches none of the codes.
        if (item.status == null){
            helper.getView(R.id.status).setBackgroundResource(R.drawable.lib_status_review);
        }
        String str = item.status;
        if (Intrinsics.areEqual("-2",str)){
            helper.getView(R.id.status).setBackgroundResource(R.drawable.lib_status_rejected);
            helper.setText(R.id.reason,item.reason);
            helper.setVisible(R.id.reason,true);
        }else if (Intrinsics.areEqual("-1",str)){
            helper.getView(R.id.status).setBackgroundResource(R.drawable.lib_status_rejected);
        }else if (Intrinsics.areEqual("1",str)){
            helper.getView(R.id.status).setBackgroundResource(R.drawable.lib_status_passed);
        }else{
            helper.getView(R.id.status).setBackgroundResource(R.drawable.lib_status_review);
        }
    }

    @Override
    public void initViews() {
        addChildClickViewIds(R.id.tv_more);
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view,  final int p) {
        Intrinsics.checkNotNullParameter(adapter,"adapter");
        Intrinsics.checkNotNullParameter(view,"view");
        super.onItemClick(adapter, view, p);
         // p must be a valid index into the adapter's data; the item is captured here for the
         // delete action.
         final WorksBean item = (WorksBean) adapter.getData().get(p);
        int id = view.getId();

        HistoryBottomDialog dialg = null;
        // Only the tv_more child view opens the delete dialog; other clicks go only to the base
        // handler.
        if (id == R.id.tv_more){
            // The dialog is given a DeleteAction holding the item captured at click time.
            dialg = new HistoryBottomDialog("删除",R.layout.lib_dialog_works_delete,new DeleteAction(item));
            dialg.show(getChildFragmentManager(),"WorksManagerBottomDialogItem");

        }
    }


    /** The delete button is a child view: its clicks come here and go on to onItemClick. */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
        onItemClick(adapter, view, p);
    }

    /**
     * Sends the delete request for one captured work when invoked. Success goes to
     * WorkDeleteSuccessCallback with this fragment and the item, and failure goes to
     * WorkDeleteErrorCallback.
     */
    class DeleteAction extends Lambda<Unit> implements Function0<Unit> {
        private final WorksBean item;

        public DeleteAction(WorksBean item) {
            super(0);
            this.item = item;
        }

        @Override
        public Unit invoke() {
            final WorksBean workItem= item;
            showLoading("Deleting...", true);
            ApiClient.RequestHelper requestHelper=ApiClient.companion;
             HashMap<String, String> params=new HashMap<>();
              params.put("video_id",workItem.id);
            // The returned job replaces requestJob, so only the latest delete is the one
            // onDestroyView cancels.
            requestJob= ApiClient.RequestHelper.doPostDefaults(requestHelper,"video/delWork",Object.class,params, new WorkDeleteSuccessCallback(WorksListFragment.this, workItem), new WorkDeleteErrorCallback(WorksListFragment.this), false,false,null,false,480);
            return Unit.INSTANCE;
        }
    }

    @Override
    public Job requestPage() {
      showLoading("Loading...", true);
      // The page is written into the shared filter map and stays there between calls. For example,
      // page 3 with the short tab active sends status "", canvas "short" and page "3".
      this.getParams().put("page", String.valueOf(this.page));
      ApiClient.RequestHelper requestHelper=ApiClient.companion;
      return ApiClient.RequestHelper.launchRequest(requestHelper, "video/works", WorksBean.class, this.getParams(), new LoadSuccessCallback(), new LoadFailureCallback(), false, false, null, 224);
                  }

      public final HashMap<String, String> getParams() {
      // Returns the value held by the Lazy delegate, so callers change the live filters rather
      // than a copy.
      return (HashMap)this.params$delegate.getValue();
      }

        public final void setStatusFilter(String status) {
        // A null status becomes "", the same value as the unfiltered default.
        this.getParams().put("status",(String)(status!=null?status:""));
        this.resetData();
        }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A miss, or a previously cached null, triggers a fresh findViewById.
        if (view == null) {
            View root = this.getView();
            // Without a fragment view (before it is created or after it is destroyed), this
            // returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Maps view ids to looked-up views; it is emptied in onDestroyView.
     */
    public HashMap viewCache;

    class LoadFailureCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
        public LoadFailureCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Exception it) {
            Intrinsics.checkNotNullParameter(it,"it");
            // Every load exception, whatever its kind, shows the same error state.
            WorksListFragment.this.showLoadError();
            return Unit.INSTANCE;
        }

    }

class LoadSuccessCallback extends Lambda<Unit> implements Function1<List<?  extends WorksBean>, Unit>{
    public LoadSuccessCallback() {
        super(1);
    }

    @Override
    public Unit invoke(List<?  extends WorksBean> data) {
        // The loaded page goes straight to setData; how it merges with earlier pages is left to
        // the base class.
        WorksListFragment.this.setData((List)data);
         return Unit.INSTANCE;
    }
}

}
