/*
 * Shows the screen for drawing a new app-lock gesture pattern. In onCreate, after super.onCreate,
 * a GestureLockDisplayView and a GestureLockLayout are given matching dot counts and accent
 * colours. Pattern input from the layout is then handed to AppLockGestureListener.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.zyyoona72.lock.GestureLockDisplayView;
import com.zyyoona72.lock.GestureLockLayout;

import app.ui.lock.AppLockGestureListener;

import java.util.HashMap;

public final class SetAppLockActivity extends BaseActivity {
   public final Handler handler = new Handler();
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      GestureLockDisplayView displayView = (GestureLockDisplayView)this.getView(R.id.l_display_view);
      // Uses the same dot count as the gesture layout below, so both views show the same number of
      // dots.
      displayView.setDotCount(3);
      displayView.setDotSelectedColor(displayView.getResources().getColor(com.lljjcoder.style.citypickerview.R.color.colorAccent));
      // Colour 0 is fully transparent, so unselected dots on the display view are not visible.
      displayView.setDotUnSelectedColor(0);
      GestureLockLayout gestureLayout = (GestureLockLayout)this.getView(R.id.l_gesture_view);
      gestureLayout.setDotCount(3);
      // A drawn pattern must cover at least 3 dots to count.
      gestureLayout.setMinCount(3);
      gestureLayout.setMatchedPathColor(gestureLayout.getResources().getColor(com.lljjcoder.style.citypickerview.R.color.colorAccent));
      gestureLayout.setTouchedPathColor(gestureLayout.getResources().getColor(com.lljjcoder.style.citypickerview.R.color.colorAccent));
      // Mode 0 is used together with the reset listener set on the next line.
      gestureLayout.setMode(0);
      ((GestureLockLayout)this.getView(R.id.l_gesture_view)).setOnLockResetListener(new AppLockGestureListener(this));
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_set_app_lock;
   }

   @Override
   public String getPageTitle() {
      return "APP应用锁";
   }

   @Override
   public void initView() {
   }

   /**
    * Finds each view once and caches it by id; an id with no view stores null and is searched
    * again on the next call.
    */
   @Override
   public View getView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
