/*
 * A bottom sheet that inflates dialog_single_choose. Once the view exists, it wires btn_confirm
 * and btn_cancel to SingleChooseClickListener kinds 0 and 1 and sets up the wv_sex wheel with an
 * ArrayWheelAdapter. View lookups go through findCachedView, which memoises findViewById results
 * by id in _$_findViewCache. onDestroyView clears that map so a later view hierarchy is not served
 * views from the old one.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solrifen.media.xgysnewone.R;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SingleChooseDialog extends BottomSheetDialogFragment {
    /**
     * Maps a view id to its View. It is created on the first lookup, filled only while getView()
     * is non-null, and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_single_choose, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((TextView) findCachedView(R.id.btn_confirm)).setOnClickListener(new SingleChooseClickListener(0, this));
        ((TextView) findCachedView(R.id.btn_cancel)).setOnClickListener(new SingleChooseClickListener(1, this));
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext(), null);
        WheelView wheelView = (WheelView) findCachedView(R.id.wv_sex);
        wheelView.setViewAdapter(arrayWheelAdapter);
        // A fully transparent line colour together with zero width hides the wheel's divider
        // lines.
        wheelView.setLineColorStr("#00000000");
        wheelView.setLineWidth(0);
        // The listener ignores changes, so the choice is taken from the wheel only when confirm is
        // clicked.
        wheelView.addChangingListener(new SingleChooseWheelListener());
    }

    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss, the id is searched in the current view. When getView() is null, the method
        // returns null and caches nothing, so a later call once the view exists still finds the
        // view.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
