/*
 * Handles the three callbacks of the gesture lock layout on the app-lock setup screen. The int
 * callback writes a minimum-length hint into the hint text. The list callback shows the received
 * pattern on the display view and asks for confirmation. The boolean callback either saves the
 * pattern and closes the screen, or schedules a reset. Both the list callback and a failed match
 * post AppLockRefreshTask on the activity's handler with a 200 ms delay.
 */
package app.ui.lock;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.util.AppUtils;
import com.qunidayede.supportlibrary.AppContextHolder;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.settings.SetAppLockActivity;
import com.zyyoona72.lock.GestureLockDisplayView;
import com.zyyoona72.lock.GestureLockLayout;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AppLockGestureListener implements GestureLockLayout.a {
   public final SetAppLockActivity activity;

   @Override
   public void a(int firstAnswer, int miniLength) {
      TextView tvSettingHint = (TextView)this.activity.getView(R.id.tv_setting_hint);
      Intrinsics.checkNotNullExpressionValue(tvSettingHint, "tv_setting_hint");
      // Only miniLength reaches the text, and firstAnswer is unused here.
      tvSettingHint.setText("最少连接" + miniLength + "个点");
   }

   @Override
   public void b(List<Integer> firstAnswer) {
      ((TextView)this.activity.getView(R.id.tv_setting_hint)).setText("确认解锁图案");
      ((GestureLockDisplayView)this.activity.getView(R.id.l_display_view)).setAnswer(firstAnswer);
      SetAppLockActivity activity = this.activity;
      activity.handler.postDelayed(new AppLockRefreshTask(activity), 200L);
   }

   @Override
   public void c(boolean isMatched, List<Integer> answer) {
      if (isMatched) {
         SetAppLockActivity lockActivity = this.activity;
         // The stored value is the List's toString form, so a list of 0, 1 and 2 becomes "[0, 1,
         // 2]". Anything that reads lock_pass_word has to compare against that same format.
         String answerText = String.valueOf(answer);
         Intrinsics.checkNotNullParameter(answerText, "value");
         Application context = AppContextHolder.context;
         // If AppContextHolder.context was never set, this throws Kotlin's uninitialized-property
         // exception.
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
         }

         // store the confirmed pattern
         SharedPreferences sp = context.getSharedPreferences("default_storage", 0);
         Intrinsics.checkNotNullExpressionValue(sp, "SupportLibraryInstance.c…AME,Context.MODE_PRIVATE)");
         SharedPreferences.Editor editor = sp.edit();
         Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
         editor.putString("lock_pass_word", answerText);
         // commit writes synchronously, so the pattern is stored before the toast is shown and the
         // activity finishes.
         editor.commit();
         AppUtils.showToast("设置成功");
         lockActivity.finish();
      } else {
         SetAppLockActivity activity = this.activity;
         activity.handler.postDelayed(new AppLockRefreshTask(activity), 200L);
      }

   }

   public AppLockGestureListener(SetAppLockActivity activity) {
      this.activity = activity;
   }
}
