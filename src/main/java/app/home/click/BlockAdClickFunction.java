/*
 * Click handler for a home block's single ad, passed as a Kotlin Function1 that receives the
 * clicked LinearLayout and opens block.ad through UrlRouter with the adapter host's context.
 */
package app.home.click;

import android.content.Context;
import android.widget.LinearLayout;

import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean;
import com.solrifen.media.xgysnewone.ui.index.home.HeadAdapter;

import app.media.transfer.UrlRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockAdClickFunction extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final HeadAdapter adapter;
    public final HomeBlockBean block;

    public BlockAdClickFunction(HeadAdapter adapter, HomeBlockBean homeBlockBean) {
        // super(1) gives the Kotlin Lambda base the one-argument arity.
        super(1);
        this.adapter = adapter;
        this.block = homeBlockBean;
    }

    @Override
    public Unit invoke(LinearLayout linearLayout) {
        // The layout is only null-checked; which ad opens depends on the block alone, so every
        // layout sharing this function opens the same ad.
        Intrinsics.checkNotNullParameter(linearLayout, "it");
        UrlRouter.Companion companion = UrlRouter.Companion;
        Context requireContext = this.adapter.host.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AdBean adBean = this.block.ad;
        companion.openAd(requireContext, adBean);
        return Unit.INSTANCE;
    }
}
