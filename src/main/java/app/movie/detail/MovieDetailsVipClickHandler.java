/*
 * Click callback for a LinearLayout on the movie details screen. Invoking it ignores the clicked
 * layout, opens the VIP screen from the stored activity and returns Unit, as Kotlin function types
 * require.
 */
package app.movie.detail;

import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class MovieDetailsVipClickHandler extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
   public final MovieDetailsActivity activity;

   public MovieDetailsVipClickHandler(MovieDetailsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(LinearLayout layout) {
      VipActivity.launch(this.activity);
      return Unit.INSTANCE;
   }
}
