/*
 * Paged list of account-log entries. requestPage sends the page number to user/accountLog. On
 * success, PageLoadCallback passes the parsed list to setData; on failure, PageErrorCallback calls
 * showLoadError. convertItem fills each item_bill row from a BillBean and colours the amount by
 * its sign, and getItemDecoration draws bill_divider between rows. findCachedView memoizes lookups
 * under the fragment's root view, and onDestroyView empties that cache so a new view never gets
 * references from the old one.
 */
package com.solrifen.media.xgysnewone.ui.wallet;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.BillBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.solrifen.media.xgysnewone.view.XDividerItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.net.ApiClient;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;
import com.solrifen.media.xgysnewone.R;
/**
 * 账单列表
 */
public final class BillListFragment extends BaseListFragment {

    /**
     * Created lazily by findCachedView; it is emptied but kept when the view is destroyed.
     */
    public HashMap viewCache;


    @Override
    public int getItemLayoutId() {
        return R.layout.item_bill;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int key is autoboxed, and a cached null counts as a miss.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // With no root view (before creation or after destruction), nothing is looked up or
            // cached, and the caller gets null.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }


    @Override
    public Job requestPage() {
        ApiClient.RequestHelper requestHelper = ApiClient.companion;
        HashMap hashMap = new HashMap();
        // The page number goes out as a string form value, e.g. page 3 becomes "3".
        hashMap.put("page", String.valueOf(page));
        PageLoadCallback callback = new PageLoadCallback();
        PageErrorCallback errorCallback = new PageErrorCallback();
        // BillBean.class sets the element type of the list that PageLoadCallback receives, and the
        // Job from launchRequest is returned to the caller.
        return ApiClient.RequestHelper.launchRequest(requestHelper, "user/accountLog", BillBean.class, hashMap, callback, errorCallback, false, false, null, 224);
    }

    @Override
    public String getEmptyText() {
        return "还没有账单哦";
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Object obj) {
        BillBean billBean = (BillBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(billBean, "item");
        String str = billBean.remark;
        // Null fields are shown as empty text rather than passed as null to setText.
        baseViewHolder.setText(R.id.tvRemark, str == null ? "" : str);
        String str2 = billBean.created_at;
        baseViewHolder.setText(R.id.tvDate, str2 == null ? "" : str2);
        String str3 = billBean.num;
        baseViewHolder.setText(R.id.tvNum, str3 == null ? "" : str3);
        String str4 = billBean.num;
        // A minus sign anywhere in num marks an expense, matched case-sensitively. For example,
        // "-20" gets bill_expense, while "20" or a missing num gets bill_income.
        if (StringsKt.contains(str4 == null ? "" : str4, "-", false)) {
            baseViewHolder.setTextColorRes(R.id.tvNum, R.color.bill_expense);
        } else {
            baseViewHolder.setTextColorRes(R.id.tvNum, R.color.bill_income);
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        XDividerItemDecoration xDividerItemDecoration = new XDividerItemDecoration(getContext(), 1);
        // Resources.getDrawable(int) resolves the drawable without a theme.
        Drawable drawable = getResources().getDrawable(R.drawable.bill_divider);
        xDividerItemDecoration.setDrawable(drawable);
        return xDividerItemDecoration;
    }


    /**
     * Success path of requestPage: hands the parsed BillBean list straight to setData.
     */
    final class PageLoadCallback extends Lambda<Unit> implements Function1<List<? extends BillBean>, Unit> {
        PageLoadCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends BillBean> list) {
            BillListFragment.this.setData(list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Failure path of requestPage: the exception must be non-null, but only a generic load error
     * is shown.
     */
    final class PageErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
        PageErrorCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "it");
            BillListFragment.this.showLoadError();
            return Unit.INSTANCE;
        }
    }
}
