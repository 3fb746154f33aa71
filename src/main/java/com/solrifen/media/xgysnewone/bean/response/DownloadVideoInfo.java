package com.solrifen.media.xgysnewone.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of video/download and the saved state of an offline download (info.json): files are the
 * segment URLs, content the m3u8 text; successIndex is the last finished segment.
 */
public class DownloadVideoInfo implements Serializable {
    private String task_id;
    private List<String> files;
    private String content;
    /**
     * Holds the same status texts as EventDownload: doing, completed or error.
     */
    private String status;
    /**
     * 0 is also the default before any segment has finished.
     */
    private int successIndex;
    /**
     * Starts at 0 until it is set.
     */
    private int successCount;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSuccessIndex() {
        return successIndex;
    }

    public void setSuccessIndex(int successIndex) {
        this.successIndex = successIndex;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
