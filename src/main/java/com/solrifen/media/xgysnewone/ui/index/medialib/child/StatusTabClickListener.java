/*
 * Handles clicks on the activity's four status tabs: id1 is the tab (0 all, 1 published, 2 review,
 * 3 not passed, as wired in WorksManagerActivity.initViews), and id2 is the owning
 * WorksManagerActivity. Each click first marks the clicked view as the selected tab. It then
 * passes one entry of VideoStatusBean.getStatusList() to the list fragment's setStatusFilter,
 * which stores it under "status" and calls resetData. Unlike the canvas listener, there is no
 * already-selected check, so clicking the active tab resets the list again.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.bean.response.VideoStatusBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusTabClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public StatusTabClickListener(int id1,Object id2) {
        super(1);    
        this.id1=id1;
        this.id2=id2;
    }

    @Override
    public final Unit invoke(TextView it) {
        switch (id1){
            case 0:
                Intrinsics.checkNotNullExpressionValue(it,"it");
                int DEFAULT_INDEX= WorksManagerActivity.DEFAULT_INDEX;
                ((WorksManagerActivity)id2).selectStatusTab(it);
                WorksManagerActivity.getListFragment((WorksManagerActivity)id2).setStatusFilter(((VideoStatusBean) VideoStatusBean.getStatusList().get(0)).status);
                break;
            case 1:
                Intrinsics.checkNotNullExpressionValue(it,"it");
                int DEFAULT_INDEX1= WorksManagerActivity.DEFAULT_INDEX;
                ((WorksManagerActivity)id2).selectStatusTab(it);
                // The status list is not in tab order: the published tab uses entry 2 and the
                // review tab uses entry 1.
                WorksManagerActivity.getListFragment((WorksManagerActivity)id2).setStatusFilter(((VideoStatusBean) VideoStatusBean.getStatusList().get(2)).status);
                break;
            case 2:
                Intrinsics.checkNotNullExpressionValue(it,"it");
                int DEFAULT_INDEX2= WorksManagerActivity.DEFAULT_INDEX;
                ((WorksManagerActivity)id2).selectStatusTab(it);
                WorksManagerActivity.getListFragment((WorksManagerActivity)id2).setStatusFilter(((VideoStatusBean) VideoStatusBean.getStatusList().get(1)).status);
                break;
            case 3:
                Intrinsics.checkNotNullExpressionValue(it,"it");
                int DEFAULT_INDEX3= WorksManagerActivity.DEFAULT_INDEX;
                ((WorksManagerActivity)id2).selectStatusTab(it);
                WorksManagerActivity.getListFragment((WorksManagerActivity)id2).setStatusFilter(((VideoStatusBean) VideoStatusBean.getStatusList().get(3)).status);
                break;
            default:
                // Any id1 other than 0 to 3 throws a NullPointerException here.
                throw null;

        }
        return Unit.INSTANCE;

    }
    /**
     * Tab index from the constructor; only 0 to 3 are handled.
     */
    public final int id1;
    public final Object id2;

}
