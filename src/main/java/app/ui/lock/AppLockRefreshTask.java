/*
 * Runnable that AppLockGestureListener posts with a 200 ms delay. When it runs, it looks up the
 * gesture view on the setup screen, calls that view's c method and invalidates it so it is
 * redrawn.
 */
package app.ui.lock;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.settings.SetAppLockActivity;
import com.zyyoona72.lock.GestureLockLayout;

public final class AppLockRefreshTask implements Runnable {
   public final SetAppLockActivity activity;

   public AppLockRefreshTask(SetAppLockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      GestureLockLayout layout = (GestureLockLayout)this.activity.getView(R.id.l_gesture_view);
      layout.c();
      layout.invalidate();
   }
}
