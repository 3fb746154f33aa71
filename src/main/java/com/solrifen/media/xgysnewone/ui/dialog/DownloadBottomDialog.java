/*
 * Shows a bottom sheet for a download that has started, filled in onViewCreated from the task id
 * given at construction. Click handling lives in callback objects that are each built with this
 * sheet. The gallery row and the text cancel go through AppUtils.throttleClick, while the close
 * icon uses a plain click listener.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solrifen.media.xgysnewone.R;

import app.dialog.callbacks.DownloadDialogDismissListener;
import app.dialog.callbacks.DownloadDialogTextDismissAction;
import app.dialog.callbacks.DownloadVideoAction;
import app.util.AppUtils;

/**
 * Bottom sheet shown when a video download has started: the task id, a row that opens the
 * device's videos, and close/cancel.
 */
public final class DownloadBottomDialog extends BottomSheetDialogFragment {
    public final String taskId;

    public DownloadBottomDialog(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_download_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_subTitle)).setText("任务：" + taskId);
        AppUtils.throttleClick((RelativeLayout) view.findViewById(R.id.rl_gallery), 0L, new DownloadVideoAction(this), 1);
        AppUtils.throttleClick((TextView) view.findViewById(R.id.tv_cancel), 0L, new DownloadDialogTextDismissAction(this), 1);
        view.findViewById(R.id.iv_cancel).setOnClickListener(new DownloadDialogDismissListener(this));
    }
}
