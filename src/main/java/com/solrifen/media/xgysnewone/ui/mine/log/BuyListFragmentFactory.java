/*
 * A zero-argument function that builds the fragment for the "video/buyList" request path;
 * BuiesActivity holds it in a Lazy.
 */
package com.solrifen.media.xgysnewone.ui.mine.log;

import androidx.fragment.app.Fragment;

import com.solrifen.media.xgysnewone.ui.search.CommonVideoFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class BuyListFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final BuyListFragmentFactory INSTANCE = new BuyListFragmentFactory();

    public BuyListFragmentFactory() {
        super(0);
    }

    @Override
    public Fragment invoke() {
        // Makes a new fragment on every call, because INSTANCE does not cache it; reuse comes only
        // from the Lazy that holds this factory.
        return CommonVideoFragment.Companion.newInstance$default(CommonVideoFragment.Companion, null, null, null, "video/buyList", null, null, 55);
    }
}
