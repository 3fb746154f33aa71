/*
 * Receives a loaded video list and publishes it unchanged to the model's videoListLiveData;
 * MediaListAltHandler does the same for the second list.
 */
package app.index.medialib.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.index.medialib.MediaLibModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MediaListHandler extends Lambda implements Function1 {
    public final MediaLibModel model;

    public MediaListHandler(MediaLibModel mediaLibModel) {
        super(1);
        this.model = mediaLibModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked and a null list is published as is; the following setValue must
        // run on the main thread.
        List list = (List) obj;
        ((MutableLiveData) this.model.videoListLiveData.getValue()).setValue(list);
        return Unit.INSTANCE;
    }
}
