/*
 * Handles a successful work deletion by clearing the fragment's loading indicator, taking the
 * captured WorksBean out of the fragment's adapter and showing a short toast; the server's result
 * object is ignored.
 */
package app.base.main.common.ui.page.media.works;

import android.widget.Toast;

import com.solrifen.media.xgysnewone.bean.response.WorksBean;
import com.solrifen.media.xgysnewone.ui.index.medialib.child.WorksListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * "video/delWork" succeeded: ends loading and drops the deleted work from the list.
 */
public final class WorkDeleteSuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final WorksListFragment fragment;
    public final WorksBean item;

    public WorkDeleteSuccessCallback(WorksListFragment fragment, WorksBean item) {
        // Arity one, for invoke's single result parameter.
        super(1);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke(Object result) {
        this.fragment.hideLoading();
        // The entry removed is the WorksBean captured when the delete was requested, not anything
        // read from the response, so it must be the same bean the adapter holds.
        this.fragment.getAdapter().remove(this.item);
        Toast.makeText(this.fragment.requireContext(), "删除成功", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
