/*
 * Handles clicks on the activity's three canvas tabs: id1 picks the tab (0 long, 1 short, 2 all,
 * as wired in WorksManagerActivity.initViews), and id2 is the WorksManagerActivity that owns them.
 * A click on a tab that is already selected does nothing. Otherwise the tab selection flags are
 * updated first. Then getCanvasFilter reads the filter back from those flags, the value is stored
 * under "canvas" in the list fragment's params, and resetData is called on the fragment. The flags
 * must change before that read, because the filter is derived only from them.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasTabClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public CanvasTabClickListener(int id1,Object id2) {
        super(1);
        this.id1=id1;
        this.id2=id2;
    }

    @Override
    public final Unit invoke(TextView it) {
          // The selection flags are the filter state, so each case leaves exactly one of the three
          // tabs selected.
          switch(id1){
              case 0:
                  TextView itv_long = (TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_long);
                  Intrinsics.checkNotNullExpressionValue(itv_long,"itv_long");
                  // Clicking the tab that is already active skips both the flag update and the
                  // reset.
                  if (!itv_long.isSelected()){
                      TextView itv_long1=(TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_long);
                      Intrinsics.checkNotNullExpressionValue(itv_long1,"itv_long");
                      itv_long1.setSelected(true);

                      TextView itv_short=(TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_short);
                      Intrinsics.checkNotNullExpressionValue(itv_short,"itv_short");
                      itv_short.setSelected(false);

                      TextView itv_all = (TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_all);
                      Intrinsics.checkNotNullExpressionValue(itv_all,"itv_all");
                      itv_all.setSelected(false);



                      WorksListFragment fragment = WorksManagerActivity.getListFragment((WorksManagerActivity) id2);
                      // With itv_long now selected, this returns "long".
                      String canvas = WorksManagerActivity.getCanvasFilter((WorksManagerActivity) id2);
                      fragment.getParams().put("canvas", canvas);
                      fragment.resetData();
                  }
                  break;
              case 1:
                  TextView itv_short1 = (TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_short);
                  Intrinsics.checkNotNullExpressionValue(itv_short1,"itv_short");
                  if (!itv_short1.isSelected()){
                      TextView itv_long1=(TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_long);
                      Intrinsics.checkNotNullExpressionValue(itv_long1,"itv_long");
                      itv_long1.setSelected(false);

                      TextView itv_short=(TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_short);
                      Intrinsics.checkNotNullExpressionValue(itv_short,"itv_short");
                      itv_short.setSelected(true);

                      TextView itv_all = (TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_all);
                      Intrinsics.checkNotNullExpressionValue(itv_all,"itv_all");
                      itv_all.setSelected(false);

                      WorksListFragment fragment = WorksManagerActivity.getListFragment((WorksManagerActivity) id2);
                      // With itv_short selected and itv_long cleared, this returns "short".
                      String canvas = WorksManagerActivity.getCanvasFilter((WorksManagerActivity) id2);
                      fragment.getParams().put("canvas", canvas);
                      fragment.resetData();
                  }
                  break;
              case 2:
                  TextView itv_all1 = (TextView)((WorksManagerActivity)id2)._$_findCachedViewById(R.id.itv_all);
                  Intrinsics.checkNotNullExpressionValue(itv_all1,"itv_all");
                  if (!itv_all1.isSelected()){
                      ((WorksManagerActivity)id2).resetCanvasTabs();

                      WorksListFragment fragment = WorksManagerActivity.getListFragment((WorksManagerActivity) id2);
                      // resetCanvasTabs left only itv_all selected, so this returns "" and the
                      // canvas filter goes back to its empty default.
                      String canvas = WorksManagerActivity.getCanvasFilter((WorksManagerActivity) id2);
                      fragment.getParams().put("canvas", canvas);
                      fragment.resetData();
                  }
                  break;
               default:
                  // Any id1 other than 0, 1 or 2 throws a NullPointerException here.
                  throw null;
          }
          return Unit.INSTANCE;

    }
    /**
     * Tab index set by the constructor; it stays fixed for the listener's lifetime.
     */
    public final int id1;
    /**
     * Held as Object and cast to WorksManagerActivity on each use, so any other type fails with a
     * ClassCastException.
     */
    public final Object id2;
}
