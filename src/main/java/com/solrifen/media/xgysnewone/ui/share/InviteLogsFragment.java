/*
 * Shows the user's invite log as a paged list on top of BaseListFragment. requestPage writes the
 * current page number into a lazily built parameter map and posts it to user/shareUser. The
 * success callback passes the returned beans to setData, and the error callback calls
 * showLoadError. convert fills each row with the nickname and creation time. A view cache maps ids
 * to views found under the fragment's root until the view is destroyed.
 */
package com.solrifen.media.xgysnewone.ui.share;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.InviteLogBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

import app.net.ApiClient;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;
public final class InviteLogsFragment extends BaseListFragment {
    public HashMap _$_findViewCache;
    /**
     * The map is created on first use and reused for every page request, so each call overwrites
     * the previous "page" entry rather than building a new map.
     */
    public final Lazy requestParams = AppUtils.lazy(HashMapFactory.INSTANCE);

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view tree, so clearing them makes later lookups
        // search the recreated view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is gone, null is returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_invite_log;
    }

    @Override
    public Job requestPage() {
        ((HashMap) this.requestParams.getValue()).put("page", String.valueOf(this.page));
        return ApiClient.Companion.doPost(ApiClient.Companion, "user/shareUser", InviteLogBean.class, (HashMap) this.requestParams.getValue(),
                new SuccessCallback(), new ErrorCallback(), false, false, null, 224);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        InviteLogBean inviteLogBean = (InviteLogBean) item;
        baseViewHolder.setText(R.id.tv_name, String.valueOf(inviteLogBean.nickname));
        baseViewHolder.setText(R.id.tv_time, String.valueOf(inviteLogBean.created_at));
    }

    public final class SuccessCallback extends Lambda<Unit> implements Function1<List<? extends InviteLogBean>, Unit> {
        public SuccessCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends InviteLogBean> list) {
            InviteLogsFragment.this.setData(list);
            return Unit.INSTANCE;
        }
    }

    public final class ErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
        public ErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Exception exc) {
            InviteLogsFragment.this.showLoadError();
            return Unit.INSTANCE;
        }
    }
}
