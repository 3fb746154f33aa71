package app.index.lib.callbacks;

import com.solrifen.media.xgysnewone.bean.response.TagBean;
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean;

/**
 * EventBus event posted by the video-library filter rows: the four current filters after one
 * changed. VideosFragment reloads its list with them.
 */
public final class FilterChangedEvent {
    /**
     * All four filters are sent even when only one changed. The receiver can reload from this
     * event alone, without keeping earlier filters.
     */
    public final VideoFilterBean orderFilter;
    public final VideoFilterBean paymentTypeFilter;
    public final VideoFilterBean canvasFilter;
    public final TagBean tagFilter;

    public FilterChangedEvent(VideoFilterBean orderFilter, VideoFilterBean paymentTypeFilter,
                              VideoFilterBean canvasFilter, TagBean tagFilter) {
        this.orderFilter = orderFilter;
        this.paymentTypeFilter = paymentTypeFilter;
        this.canvasFilter = canvasFilter;
        this.tagFilter = tagFilter;
    }
}
