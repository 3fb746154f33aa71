/*
 * Click handler shared by the confirm and cancel buttons of SingleChooseDialog, where kind picks
 * the behaviour. Kind 0 reads the wv_sex wheel's current item and then dismisses the dialog. Kind
 * 1 only dismisses it.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SingleChooseClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object but cast to SingleChooseDialog in both handled kinds, so it must be that
     * dialog.
     */
    public final Object owner;

    public SingleChooseClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // findCachedView returns null once the fragment has no view, and the check below then
            // fails with the name wv_sex.
            WheelView wheelView = (WheelView) ((SingleChooseDialog) this.owner).findCachedView(R.id.wv_sex);
            Intrinsics.checkNotNullExpressionValue(wheelView, "wv_sex");
            wheelView.getCurrentItem();
            Objects.requireNonNull((SingleChooseDialog) this.owner);
            ((SingleChooseDialog) this.owner).dismiss();
        } else if (i == 1) {
            ((SingleChooseDialog) this.owner).dismiss();
        } else {
            throw null;
        }
    }
}
