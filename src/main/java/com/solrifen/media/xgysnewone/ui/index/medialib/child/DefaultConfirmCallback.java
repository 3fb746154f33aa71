/*
 * A stateless one-argument function that rejects a null tag list and otherwise does nothing; its
 * shared INSTANCE is the value SelectTagsActivity.onConfirm holds until start replaces it.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class DefaultConfirmCallback extends Lambda<Unit> implements Function1<ArrayList<TagSubBean>, Unit> {
    public static final DefaultConfirmCallback INSTANCE = new DefaultConfirmCallback();

    public DefaultConfirmCallback() {
        super(1);
    }

    @Override
    public Unit invoke(ArrayList<TagSubBean> arrayList) {
        // A null list fails here, before the Unit result is returned.
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return Unit.INSTANCE;
    }
}
