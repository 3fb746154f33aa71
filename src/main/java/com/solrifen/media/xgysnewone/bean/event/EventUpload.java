package com.solrifen.media.xgysnewone.bean.event;

import com.solrifen.media.xgysnewone.bean.response.UploadBean;

/**
 * EventBus event: the state or progress of an upload changed.
 */
public class EventUpload {
    public UploadBean uploadBean;

    public EventUpload(UploadBean uploadBean) {
        this.uploadBean = uploadBean;
    }
}
