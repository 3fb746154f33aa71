/*
 * Handles clicks on CreateCenterActivity's LinearLayout entries, with action choosing the
 * destination. Code 0 opens profile editing, 1 IncomeLogActivity and 2 FansActivity. Code 3 opens
 * a single-video picker without the camera, whose result returns to
 * CreateCenterActivity.onActivityResult as request 10010. target must be a CreateCenterActivity,
 * because every branch casts it.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import app.media.transfer.GlideImageLoader;

import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final int action;
    /**
     * Typed as Object, but each branch casts it to CreateCenterActivity, so any other type throws
     * ClassCastException.
     */
    public final Object target;

    public ItemClickHandler(int i, Object obj) {
        super(1);
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(LinearLayout linearLayout) {
        int i = this.action;
        if (i == 0) {
            UpdateUserActivity.start((CreateCenterActivity) this.target);
            return Unit.INSTANCE;
        } else if (i == 1) {
            Context context = (CreateCenterActivity) this.target;
            context.startActivity(new Intent(context, IncomeLogActivity.class));
            return Unit.INSTANCE;
        } else if (i == 2) {
            Context context2 = (CreateCenterActivity) this.target;
            context2.startActivity(new Intent(context2, FansActivity.class));
            return Unit.INSTANCE;
        } else if (i == 3) {
            CreateCenterActivity createCenterActivity = (CreateCenterActivity) this.target;
            int i2 = CreateCenterActivity.defaultIndex;
            Objects.requireNonNull(createCenterActivity);
            PictureSelector.create(createCenterActivity).openGallery(PictureMimeType.ofVideo()).imageEngine(GlideImageLoader.getInstance()).selectionMode(1).isCamera(false).forResult(10010);
            return Unit.INSTANCE;
        } else {
            // Any code other than 0 to 3 throws a NullPointerException.
            throw null;
        }
    }
}
