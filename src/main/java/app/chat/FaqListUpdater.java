/*
 * Delivers a loaded FaqBean to ProblemActivity by replacing the FAQ adapter's contents with its
 * faq_items.
 */
package app.chat;

import com.solrifen.media.xgysnewone.bean.response.FaqBean;
import com.solrifen.media.xgysnewone.ui.chat.ProblemActivity;
import com.solrifen.media.xgysnewone.ui.chat.FaqListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FaqListUpdater extends Lambda<Unit> implements Function1<FaqBean, Unit> {
    public final ProblemActivity activity;

    public FaqListUpdater(ProblemActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(FaqBean it) {
        // A null bean means there is no data, so the list keeps whatever it showed before.
        if (it != null) {
            ((FaqListAdapter) this.activity.adapter$delegate.getValue()).setNewData(it.faq_items);
        }

        return Unit.INSTANCE;
    }
}
