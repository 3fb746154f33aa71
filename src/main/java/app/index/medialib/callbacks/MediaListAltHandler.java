/*
 * Receives a loaded video list and publishes it unchanged to the model's secondVideoListLiveData,
 * leaving videoListLiveData, which MediaListHandler fills, untouched.
 */
package app.index.medialib.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.medialib.MediaLibModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MediaListAltHandler extends Lambda implements Function1 {
    public final MediaLibModel model;

    public MediaListAltHandler(MediaLibModel mediaLibModel) {
        super(1);
        this.model = mediaLibModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked and null is passed on as is; the setValue below must run on the
        // main thread.
        List list = (List) obj;
        ((MutableLiveData) this.model.secondVideoListLiveData.getValue()).setValue(list);
        return Unit.INSTANCE;
    }
}
