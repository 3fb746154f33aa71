/*
 * Handles gesture lock layout callbacks on the unlock screen. The int callback does nothing, and
 * the no-argument callback disables touch on the lock view. On success, the boolean callback
 * returns RESULT_OK (-1) with KEY_VERIFICATION_OK set and finishes the activity. Otherwise it
 * shows the remaining count from getTryTimes and schedules UnlockRefreshTask 200 ms later on the
 * activity's handler.
 */
package app.ui.lock;

import android.content.Intent;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.settings.UnlockActivity;
import com.zyyoona72.lock.GestureLockLayout;

public final class UnlockGestureListener implements GestureLockLayout.b {
   public final UnlockActivity activity;

   @Override
   public void a(int errorTimes) {
   }

   @Override
   public void b() {
      ((GestureLockLayout)this.activity.getView(R.id.l_lock_view)).setTouchable(false);
   }

   @Override
   public void c(boolean isOk) {
      if (isOk) {
         Intent resultIntent = new Intent();
         resultIntent.putExtra("KEY_VERIFICATION_OK", isOk);
         this.activity.setResult(-1, resultIntent);
         this.activity.finish();
      } else {
         ((TextView)this.activity.getView(R.id.tv_hint)).setText(app.helper.DialogUtils.stringBuilderOf("还有").append(((GestureLockLayout)this.activity.getView(R.id.l_lock_view)).getTryTimes()).append("次机会").toString());
         UnlockActivity unlockActivity = this.activity;
         unlockActivity.handler.postDelayed(new UnlockRefreshTask(unlockActivity), 200L);
      }

   }

   public UnlockGestureListener(UnlockActivity activity) {
      this.activity = activity;
   }
}
