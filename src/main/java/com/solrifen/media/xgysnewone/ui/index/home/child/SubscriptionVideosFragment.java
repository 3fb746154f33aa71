/*
 * Shows a waterfall video list for one user, driven by fragment arguments. ArgumentReader lazily
 * reads the "user_id" and "canvas" arguments, and buildQueryParams puts both into the query map.
 * requestPage checks "user_id" in the query params and, when it is empty, clears the data instead
 * of loading. findCachedView stores findViewById results in a map, and onDestroyView empties that
 * map so a recreated view is looked up again.
 */
package com.solrifen.media.xgysnewone.ui.index.home.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solrifen.media.xgysnewone.ui.index.home.WaterfallVideoListFragment;

import app.util.AppUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
public final class SubscriptionVideosFragment extends WaterfallVideoListFragment {
    public HashMap _$_findViewCache;
    /**
     * Index 1 makes ArgumentReader read "user_id"; index 0 on the next line reads "canvas".
     */
    public final Lazy userId$delegate = AppUtils.lazy(new ArgumentReader(1, this));
    public final Lazy canvas$delegate = AppUtils.lazy(new ArgumentReader(0, this));

    @Override
    public int getPaddingBottom() {
        return AppUtils.dp2px(requireContext(), 0.0f);
    }

    @Override
    public int getPaddingLeft() {
        // Only the left and right edges get 2 dp of padding; top and bottom stay at 0.
        return AppUtils.dp2px(requireContext(), 2.0f);
    }

    @Override
    public int getPaddingRight() {
        return AppUtils.dp2px(requireContext(), 2.0f);
    }

    @Override
    public int getPaddingTop() {
        return AppUtils.dp2px(requireContext(), 0.0f);
    }

    @Override
    public Job requestPage() {
        // A fragment opened without a "user_id" argument ends up here, because buildQueryParams
        // turns a missing id into "". The list is set to no data and null is returned instead of a
        // Job.
        if (TextUtils.isEmpty(getQueryParams().get("user_id"))) {
            setData(null);
            return null;
        }
        return super.requestPage();
    }

    @Override
    public HashMap<String, String> buildQueryParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // A null from the delegate means there are no arguments or no such key. It becomes "",
        // which requestPage treats as empty.
        String str = (String) this.userId$delegate.getValue();
        if (str == null) {
            str = "";
        }
        hashMap.put("user_id", str);
        String str2 = (String) this.canvas$delegate.getValue();
        // The canvas parameter is always sent, as "" when the argument is absent.
        hashMap.put("canvas", str2 != null ? str2 : "");
        return hashMap;
    }

    @Override
    public void clearViewCache() {
        // The map is only created by the first findCachedView call, so it may still be null here.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is gone drops references to the old views, so later lookups
        // search the new view.
        clearViewCache();
    }

    @Override
    public View findCachedView(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        // A stored null also lands here, so an id missing from the layout is searched again on
        // every call.
        if (view == null) {
            View view2 = getView();
            // There is no root view before the view is created or after it is destroyed, so
            // nothing is cached and null is returned.
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }

    /**
     * Function0 that reads one string argument from the fragment it was given. It returns null
     * when getArguments is null or the key is absent.
     */
    public static final class ArgumentReader extends Lambda<String> implements Function0<String> {
        public final int $argIndex;
        public final Object $receiver;

        public ArgumentReader(int i2, Object obj) {
            super(0);
            this.$argIndex = i2;
            this.$receiver = obj;
        }

        @Override
        public final String invoke() {
            Bundle arguments2;
            String str = null;
            int i2 = this.$argIndex;
            if (i2 != 0) {
                if (i2 != 1) {
                    // only indices 0 and 1 are supported
                    throw null;
                }
                arguments2 = ((SubscriptionVideosFragment) this.$receiver).getArguments();
                if (arguments2 != null) {
                    str = arguments2.getString("user_id");
                }
                return str;
            }
            Bundle arguments3 = ((SubscriptionVideosFragment) this.$receiver).getArguments();
            if (arguments3 != null) {
                str = arguments3.getString("canvas");
                return str;
            }
            return str;
        }
    }
}
