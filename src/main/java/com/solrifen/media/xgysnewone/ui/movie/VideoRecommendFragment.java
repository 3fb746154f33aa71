/*
 * A waterfall video list whose request parameters carry the user_id taken from the fragment's
 * arguments. UserIdProvider reads the id once, through a Lazy, and every later buildQueryParams
 * call reuses it. View lookups are cached per view hierarchy, and onDestroyView clears the cache.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import android.os.Bundle;
import android.view.View;

import com.solrifen.media.xgysnewone.ui.index.home.WaterfallVideoListFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

import java.util.HashMap;

public final class VideoRecommendFragment extends WaterfallVideoListFragment {

    //user_id
    public final Lazy userId$delegate = AppUtils.lazy(new UserIdProvider());
    public HashMap viewCache5;

    @Override
    public HashMap<String, String> buildQueryParams() {
        HashMap hashMap = new HashMap();
        String user_id = (String) this.userId$delegate.getValue();
        // A missing argument bundle or a missing key gives null, and null is sent as an empty
        // user_id rather than left out.
        if (user_id == null) {
            user_id = "";
        }
        hashMap.put("user_id", user_id);
        return hashMap;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache5;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops it from returning views of the old
        // hierarchy once the fragment builds a new one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache5 == null) {
            this.viewCache5 = new HashMap();
        }
        View view = (View) this.viewCache5.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view is created or after it is destroyed there is no root view, so the
            // method returns null and caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache5.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Reads the user_id string from the arguments. Because it runs inside a Lazy, arguments
     * changed after the first read are not seen.
     */
    final class UserIdProvider extends Lambda<String> implements Function0<String> {
        UserIdProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            Bundle arguments = VideoRecommendFragment.this.getArguments();
            if (arguments != null) {
                return arguments.getString("user_id");
            }
            return null;
        }
    }
}
