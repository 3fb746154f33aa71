package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

import java.util.ArrayList;

/**
 * No-op confirm callback that only checks its argument is non-null.
 */
public final class DefaultConfirmCallback extends j implements l<ArrayList<TagSubBean>, n> {
    public static final DefaultConfirmCallback INSTANCE = new DefaultConfirmCallback();

    public DefaultConfirmCallback() {
        super(1);
    }

    @Override
    public n invoke(ArrayList<TagSubBean> arrayList) {
        i.e(arrayList, "it");
        return n.a;
    }
}
