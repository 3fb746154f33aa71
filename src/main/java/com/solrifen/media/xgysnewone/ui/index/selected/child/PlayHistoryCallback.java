/*
 * Success callback for the add-history post made by PlayListFragment.recordHistory. It ignores the
 * response string, logs a fixed message prefix followed by the item's curPlayDuration, and returns
 * Unit.
 */
package com.solrifen.media.xgysnewone.ui.index.selected.child;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.helper.DialogUtils;
import app.log.LogUtils;

public final class PlayHistoryCallback extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * The item whose history was reported; only its curPlayDuration is read, at the moment the
     * response arrives.
     */
    public final VideoItemBean $bean;

    @Override
    public Unit invoke(String str) {
        LogUtils.log(DialogUtils.newBuilder("\u6dfb\u52a0\u5386\u53f2\u6210\u529f:").append(this.$bean.curPlayDuration).toString());
        return Unit.INSTANCE;
    }

    public PlayHistoryCallback(VideoItemBean videoItemBean) {
        super(1);
        this.$bean = videoItemBean;
    }
}
