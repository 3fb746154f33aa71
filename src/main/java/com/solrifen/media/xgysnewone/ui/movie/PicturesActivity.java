/*
 * Hosts an ActorPicturesFragment. onCreate builds the fragment and places it in R.id.container of
 * activity_pictures, while the base activity gets the layout from getLayoutId and the title from
 * getPageTitle.
 */
package com.solrifen.media.xgysnewone.ui.movie;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.index.home.child.ActorPicturesFragment;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;

/**
 * 所有预览照片的界面
 */
public final class PicturesActivity extends BaseActivity {
    public ActorPicturesFragment pictureFragment;
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A new fragment is made on every onCreate, including when the Activity is recreated from
        // a saved bundle, and replace swaps out whatever the container already holds.
        this.pictureFragment = new ActorPicturesFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ActorPicturesFragment fragment = this.pictureFragment;
        if (fragment != null) {
            transaction.replace(R.id.container, fragment).commit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void initView() {
        // This Activity not need call init()
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pictures;
    }

    @Override
    public String getPageTitle() {
        return "所有剧照";
    }

    /**
     * Static, so one list is shared by every instance and outlives any single Activity; it starts
     * as null.
     */
    public static List<String> sharedUrls=null;
}
