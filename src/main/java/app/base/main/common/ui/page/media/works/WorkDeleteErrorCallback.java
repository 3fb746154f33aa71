/*
 * Handles a failed work deletion by clearing the fragment's loading indicator and showing a short
 * toast; the adapter's data is not touched, so the list stays as it was.
 */
package app.base.main.common.ui.page.media.works;

import android.widget.Toast;

import com.solrifen.media.xgysnewone.ui.index.medialib.child.WorksListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * "video/delWork" failed: ends loading and says so; the work stays in the list.
 */
public final class WorkDeleteErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final WorksListFragment fragment;

    public WorkDeleteErrorCallback(WorksListFragment fragment) {
        // The argument to Lambda is the arity, which is one here to match the single Exception
        // parameter of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Exception e) {
        this.fragment.hideLoading();
        // requireContext throws if the fragment has been detached by the time the error arrives.
        Toast.makeText(this.fragment.requireContext(), "删除失败", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
