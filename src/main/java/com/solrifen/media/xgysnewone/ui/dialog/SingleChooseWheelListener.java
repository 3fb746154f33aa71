/*
 * A wheel change listener that ignores every change, so moving the wheel updates nothing until its
 * current item is read.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

public final class SingleChooseWheelListener implements OnWheelChangedListener {
    @Override
    public final void onChanged(WheelView wheelView, int i, int i2) {
        // selection changes are read when confirming
    }
}
