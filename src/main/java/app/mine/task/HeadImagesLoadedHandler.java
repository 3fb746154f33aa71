/*
 * Success callback for the head-image list: postLoadingState is called with false on getLoading(),
 * then the received list is stored in the MutableLiveData that viewModel.headImages returns from
 * getValue().
 */
package app.mine.task;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.HeadImageBean;
import com.solrifen.media.xgysnewone.ui.mine.MineViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Head images loaded handler.
 */
public final class HeadImagesLoadedHandler extends Lambda<Unit> implements Function1<List<? extends HeadImageBean.HeadImagesBean>, Unit> {

    public final MineViewModel viewModel;

    public HeadImagesLoadedHandler(MineViewModel mineViewModel) {
        super(1);
        this.viewModel = mineViewModel;
    }

    /**
     * headImages is a holder whose getValue() yields the MutableLiveData. The list is stored
     * without checks, so a null or empty list reaches observers as is. Because setValue is used,
     * the callback must run on the main thread.
     */
    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends HeadImageBean.HeadImagesBean> list) {
        List<? extends HeadImageBean.HeadImagesBean> list2 = list;
        app.helper.DialogUtils.postLoadingState(false, null, false, 6, this.viewModel.getLoading());
        ((MutableLiveData) this.viewModel.headImages.getValue()).setValue(list2);
        return Unit.INSTANCE;
    }
}
