/*
 * Handles taps on rows of a MovieDescFragment, chosen by kind. Kind 0 opens the detail bean's
 * promotion link through UrlRouter. Kind 1 shows the bean's image list in PicturesActivity. The
 * bean and fragment fields are cast on each tap, so they must hold a VideoDetailBean and a
 * MovieDescFragment. Other kinds throw a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.solrifen.media.xgysnewone.ui.movie.PicturesActivity;

import java.util.List;

import app.media.transfer.UrlRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class MovieDescClick extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final int kind;
    public final Object tag;
    public final Object fragment;
    public final Object marker;
    public final Object bean;

    public MovieDescClick(int i, Object bean, Object fragment, Object tag, Object marker) {
        super(1);
        this.kind = i;
        this.bean = bean;
        this.fragment = fragment;
        this.tag = tag;
        this.marker = marker;
    }

    @Override // d0.t.b.l
    public final Unit invoke(LinearLayout linearLayout) {
        switch (this.kind) {
            case 0:
                UrlRouter.Companion companion = UrlRouter.instance;
                MovieDescFragment movieDescFragment = (MovieDescFragment) this.fragment;
                // requireContext throws if the fragment has been detached, so a late tap fails
                // here.
                Context requireContext = movieDescFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                UrlRouter.Companion.openUrl(companion, requireContext, ((VideoDetailBean) this.bean).promotion_link, null, 0, 12);
                return Unit.INSTANCE;
            case 1:
                MovieDescFragment hostFragment = (MovieDescFragment) this.fragment;
                Context pictureContext = hostFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(pictureContext, "requireContext()");
                List<String> images = ((VideoDetailBean) this.bean).images;
                Intrinsics.checkNotNullParameter(pictureContext, "context");
                // The images are passed through a static field, not the intent, so this must be
                // set before startActivity, and each launch replaces the list the previous one
                // left.
                PicturesActivity.sharedUrls = images;
                pictureContext.startActivity(new Intent(pictureContext, PicturesActivity.class));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
