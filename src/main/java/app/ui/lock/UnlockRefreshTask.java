/*
 * Runnable posted 200 ms after a failed unlock attempt. It finds the lock view on the unlock
 * screen, calls that view's c method and invalidates it to force a redraw.
 */
package app.ui.lock;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.settings.UnlockActivity;
import com.zyyoona72.lock.GestureLockLayout;

public final class UnlockRefreshTask implements Runnable {
   public final UnlockActivity activity;

   public UnlockRefreshTask(UnlockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      GestureLockLayout layout = (GestureLockLayout)this.activity.getView(R.id.l_lock_view);
      layout.c();
      layout.invalidate();
   }
}
