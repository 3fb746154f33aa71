/*
 * Immutable holder for a sort, duration and region filter plus a tag.
 */
package app.index.lib.callbacks;

import com.solrifen.media.xgysnewone.bean.response.TagBean;
import com.solrifen.media.xgysnewone.bean.response.VideoFilterBean;

public final class VideoFilters {
    public final VideoFilterBean durationFilter;
    public final VideoFilterBean regionFilter;
    public final VideoFilterBean sortFilter;
    public final TagBean tag;

    /**
     * Arguments come in the order sort, duration, region, tag, which differs from the field order
     * above; swapping them still compiles but mixes up the filters.
     */
    public VideoFilters(VideoFilterBean videoFilterBean, VideoFilterBean videoFilterBean2, VideoFilterBean videoFilterBean3, TagBean tagBean) {
        this.sortFilter = videoFilterBean;
        this.durationFilter = videoFilterBean2;
        this.regionFilter = videoFilterBean3;
        this.tag = tagBean;
    }
}
