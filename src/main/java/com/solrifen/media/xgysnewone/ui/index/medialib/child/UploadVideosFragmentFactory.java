/*
 * A reusable no-argument function whose invoke creates a new UploadVideosFragment on every call;
 * INSTANCE is one shared factory object.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadVideosFragmentFactory extends Lambda<UploadVideosFragment> implements Function0<UploadVideosFragment> {
    public static final UploadVideosFragmentFactory INSTANCE = new UploadVideosFragmentFactory();

    public UploadVideosFragmentFactory() {
        super(0);
    }

    @Override
    public UploadVideosFragment invoke() {
        return new UploadVideosFragment();
    }
}
