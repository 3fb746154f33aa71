/*
 * Asks the user to draw the saved gesture pattern before going on. The expected pattern is read
 * from shared preferences and set as the gesture layout's answer, and UnlockGestureListener
 * receives each verify result. A "forVerification" intent extra decides whether the title back
 * button is shown. Two back presses within two seconds finish every activity in this task's
 * affinity.
 */
package com.solrifen.media.xgysnewone.ui.settings;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.solrifen.media.xgysnewone.R;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.zyyoona72.lock.GestureLockLayout;

import app.ui.lock.UnlockGestureListener;

import com.qunidayede.supportlibrary.AppContextHolder;

import java.util.HashMap;

public final class UnlockActivity extends BaseActivity {
   public final Handler handler = new Handler();
   /**
    * True when the page is opened with the "forVerification" extra; only then is the title back
    * button visible.
    */
   public boolean forVerification;
   /**
    * Time of the last back press that showed the exit hint; it is 0 until the first press.
    */
   public long lastBackPressTime;
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Read before super.onCreate so the flag is set before the base setup runs; a missing extra
      // means false.
      this.forVerification = this.getIntent().getBooleanExtra("forVerification", false);
      super.onCreate(savedInstanceState);
      View titleBack = this.findViewById(R.id.btn_titleBack);
      ((RelativeLayout)titleBack).setVisibility(this.forVerification ? 0 : 8);
      this.getSavedPassword();
      GestureLockLayout lockLayout = (GestureLockLayout)this.getView(R.id.l_lock_view);
      // Mode 1 is paired with the verify listener below. The answer is the stored pattern string,
      // which is empty if none was ever saved.
      lockLayout.setMode(1);
      lockLayout.setDotCount(3);
      lockLayout.setAnswer(this.getSavedPassword());
      lockLayout.setTouchedPathColor(lockLayout.getResources().getColor(com.lljjcoder.style.citypickerview.R.color.colorAccent));
      lockLayout.setMatchedPathColor(lockLayout.getResources().getColor(com.lljjcoder.style.citypickerview.R.color.colorAccent));
      ((GestureLockLayout)this.getView(R.id.l_lock_view)).setOnLockVerifyListener(new UnlockGestureListener(this));
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Key code 4 is BACK and action 0 is ACTION_DOWN. Only back key-downs are intercepted, and
      // every other key goes to the base class.
      if (keyCode == 4 && event != null && event.getAction() == 0) {
         // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, so the second one finishes
         // the affinity. A second press at 12100 ms instead is 2100 ms after the first and only
         // shows the hint again.
         if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
            Toast.makeText(this.getApplicationContext(), "再按一次退出程序", 1).show();
            this.lastBackPressTime = System.currentTimeMillis();
         } else {
            ActivityCompat.finishAffinity(this);
         }

         // Returning true consumes the back key, so the default handling that would finish only
         // this activity never runs.
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   public final String getSavedPassword() {
      Application context = AppContextHolder.context;
      SharedPreferences sharedPreferences = context.getSharedPreferences("default_storage", 0);
      // Returns an empty string when no pattern is stored under lock_pass_word in the
      // default_storage preferences.
      String string = sharedPreferences.getString("lock_pass_word", "");
      return string;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_unlock;
   }

   @Override
   public String getPageTitle() {
      return "验证锁屏手势";
   }

   @Override
   public void initView() {
   }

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
