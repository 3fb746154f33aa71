/*
 * Shows the user's income log as a paged list inside BaseListFragment, which uses requestPage to
 * fetch a page and convert to bind each row. requestPage sends the inherited page number to the
 * user/incomeLog endpoint. It shows a loading indicator and hides it again on both success and
 * failure, then passes the result to didRequestComplete or didRequestError. Each row shows the
 * title, point amount, description and creation time, and the amount is colored by its sign. Views
 * found by id are cached in a map that is emptied when the fragment's view is destroyed.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.IncomeLogBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.solrifen.media.xgysnewone.view.XDividerItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;
public final class IncomeLogsFragment extends BaseListFragment<IncomeLogBean> {
    /**
     * Id-to-view cache. It stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss, including a null cached earlier, falls through to a fresh findViewById, and the
        // result is stored even when it is null.
        if (view == null) {
            View view2 = getView();
            // Before the view exists, or after it is gone, there is nothing to search, so null is
            // returned and nothing is cached.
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
        return R.layout.item_income_logs;
    }

    @Override
    public String getEmptyText() {
        return "还没有账单哦";
    }

    @Override
    public Job requestPage() {
        showLoading("Loading...", true);
        ApiClient.RequestHelper requestHelper = ApiClient.Companion;
        HashMap hashMap = new HashMap();
        hashMap.put("page", String.valueOf(page));
        // Both callbacks hide the loader first, so the indicator is removed whichever way the
        // request finishes.
        Function1<List<? extends IncomeLogBean>, Unit> onSuccess = list -> {
            hideLoading();
            didRequestComplete(list);
            return Unit.INSTANCE;
        };
        Function1<Exception, Unit> onError = error -> {
            hideLoading();
            didRequestError();
            return Unit.INSTANCE;
        };
        return ApiClient.RequestHelper.launchRequest$default(requestHelper, "user/incomeLog", IncomeLogBean.class, hashMap, onSuccess, onError, false, false, null, 224);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, IncomeLogBean incomeLogBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(incomeLogBean, "item");
        // Missing text fields are bound as empty strings, so a recycled row shows no leftover text
        // from an earlier item.
        String str = incomeLogBean.title;
        if (str == null) {
            str = "";
        }
        baseViewHolder.setText(R.id.tv_date, str);
        String str2 = incomeLogBean.point;
        if (str2 == null) {
            str2 = "";
        }
        baseViewHolder.setText(R.id.tv_value, str2);
        String str3 = incomeLogBean.desc;
        if (str3 == null) {
            str3 = "";
        }
        baseViewHolder.setText(R.id.tv_income_desc, str3);
        String str4 = incomeLogBean.created_at;
        baseViewHolder.setText(R.id.tv_created_at, str4 != null ? str4 : "");
        String str5 = incomeLogBean.point;
        // The color follows the sign prefix: "+20" gets c4_success, while "-5" or "20" gets
        // c1_red. A null point leaves the text color as it was.
        if (str5 != null) {
            baseViewHolder.setTextColor(R.id.tv_value, str5.startsWith("+") ? ContextCompat.getColor(requireContext(), R.color.c4_success) : ContextCompat.getColor(requireContext(), R.color.c1_red));
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        XDividerItemDecoration xDividerItemDecoration = new XDividerItemDecoration(getContext(), 1);
        xDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg));
        return xDividerItemDecoration;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the view is torn down keeps later lookups from returning views
        // of the destroyed hierarchy.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
