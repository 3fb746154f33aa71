/*
 * Supplies the recycler view of a PersistentCoordinatorLayout as a Kotlin Function0, asking the
 * layout for it again on each invoke.
 */
package app.home.click;

import com.solrifen.media.xgysnewone.ui.index.home.PersistentCoordinatorLayout;
import com.solrifen.media.xgysnewone.ui.index.home.PersistentRecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PersistentLayoutGetter extends Lambda<PersistentRecyclerView> implements Function0<PersistentRecyclerView> {
    public final PersistentCoordinatorLayout layout;

    public PersistentLayoutGetter(PersistentCoordinatorLayout persistentCoordinatorLayout) {
        super(0);
        this.layout = persistentCoordinatorLayout;
    }

    @Override
    public PersistentRecyclerView invoke() {
        PersistentCoordinatorLayout persistentCoordinatorLayout = this.layout;
        int defaultFlag = PersistentCoordinatorLayout.DEFAULT_FLAG;
        // The result is returned as getRecyclerView gives it, without any check.
        return persistentCoordinatorLayout.getRecyclerView();
    }
}
