package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.bean.response.VideoDetailBean;
import com.solrifen.media.xgysnewone.ui.movie.MovieDescFragment;
import com.solrifen.media.xgysnewone.ui.movie.PicturesActivity;

import java.util.List;

import app.media.transfer.UrlRouter;
import d0.n;
import d0.t.b.l;
import d0.t.c.j;

public final class MovieDescClick extends j implements l<LinearLayout, n> {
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
    public final n invoke(LinearLayout linearLayout) {
        switch (this.kind) {
            case 0:
                UrlRouter.Companion companion = UrlRouter.instance;
                MovieDescFragment movieDescFragment = (MovieDescFragment) this.fragment;
                Context requireContext = movieDescFragment.requireContext();
                d0.t.c.i.d(requireContext, "requireContext()");
                UrlRouter.Companion.openUrl(companion, requireContext, ((VideoDetailBean) this.bean).promotion_link, null, 0, 12);
                return n.a;
            case 1:
                MovieDescFragment hostFragment = (MovieDescFragment) this.fragment;
                Context pictureContext = hostFragment.requireContext();
                d0.t.c.i.d(pictureContext, "requireContext()");
                List<String> images = ((VideoDetailBean) this.bean).images;
                d0.t.c.i.e(pictureContext, "context");
                PicturesActivity.sharedUrls = images;
                pictureContext.startActivity(new Intent(pictureContext, PicturesActivity.class));
                return n.a;
            default:
                throw null;
        }
    }
}
