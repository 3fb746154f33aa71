package com.solrifen.media.xgysnewone.ui.mine.log;

import androidx.fragment.app.Fragment;

import com.solrifen.media.xgysnewone.ui.search.CommonVideoFragment;

import d0.t.b.a;
import d0.t.c.j;

public final class BuyListFragmentFactory extends j implements a<Fragment> {
    public static final BuyListFragmentFactory INSTANCE = new BuyListFragmentFactory();

    public BuyListFragmentFactory() {
        super(0);
    }

    @Override
    public Fragment invoke() {
        // 55 is the default-argument mask telling the companion which parameters to fill with
        // defaults. Only the endpoint path "video/buyList" is passed explicitly.
        return CommonVideoFragment.Companion.newInstance$default(CommonVideoFragment.Companion, null, null, null, "video/buyList", null, null, 55);
    }
}
