/*
 * Handles clicks on CreateCenterActivity's ConstraintLayout entries. Action 0 opens
 * WorksManagerActivity and 1 opens UploadListActivity through its start helper; target is cast to
 * CreateCenterActivity, and any other code throws.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutClickHandler extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
    /**
     * Fixed per instance, so each bound view always opens the same destination.
     */
    public final int action;
    public final Object target;

    public LayoutClickHandler(int i, Object obj) {
        super(1);
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(ConstraintLayout constraintLayout) {
        int i = this.action;
        if (i == 0) {
            Context context = (CreateCenterActivity) this.target;
            context.startActivity(new Intent(context, WorksManagerActivity.class));
            return Unit.INSTANCE;
        } else if (i == 1) {
            CreateCenterActivity createCenterActivity = (CreateCenterActivity) this.target;
            UploadListActivity.start(createCenterActivity);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
