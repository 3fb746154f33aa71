/*
 * A zero-argument function that builds the fragment for the "video/loveList" path; CollectActivity
 * holds it in a Lazy.
 */
package com.solrifen.media.xgysnewone.ui.mine.log;

import androidx.fragment.app.Fragment;

import com.solrifen.media.xgysnewone.ui.search.CommonVideoFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LoveListFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final LoveListFragmentFactory INSTANCE = new LoveListFragmentFactory();

    public LoveListFragmentFactory() {
        super(0);
    }

    @Override
    public Fragment invoke() {
        // Builds a new fragment on every call; only the path differs from the purchased-list
        // factory, and the other arguments are the same.
        return CommonVideoFragment.Companion.newInstance$default(CommonVideoFragment.Companion, null, null, null, "video/loveList", null, null, 55);
    }
}
