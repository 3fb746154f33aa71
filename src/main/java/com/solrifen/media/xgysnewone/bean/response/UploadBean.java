/*
 * Mutable record of one video to publish, with public fields plus a getter/setter pair for each.
 * The all-arguments constructor fills every field from a matching argument; the empty constructor
 * leaves them at Java defaults. It implements Serializable, so an instance can be written with
 * Java serialization.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.io.Serializable;

/**
 * A video to publish: a draft (is_draft) or an upload queue entry, stored in the UPLOAD_BEAN table
 * by UploadBeanDao. status is wait, doing, completed or error; progress_slice is the percent sent.
 */
public class UploadBean implements Serializable {
    /**
     * The table key: null until the first insert, and getIdStr depends on it.
     */
    public Long id;
    public String title;
    public String img;
    public String img_show;
    public String point;
    public String tag_id;
    public String tag_names;
    public String link;
    public String canvas;
    public String duration;
    public String video_path;
    public String image_path;
    public long time;
    /**
     * A draft and a queued upload share the same table; this flag tells them apart.
     */
    public boolean is_draft;
    /**
     * Holds status text, not an enum, so comparisons need the exact strings.
     */
    public String status;
    /**
     * Together with progress_slice, records how far the upload has got.
     */
    public int total_slices;
    public int progress_slice;

    /**
     * Takes the seventeen values in field order, and each argument is assigned unchanged; calls
     * must pass them in exactly this order.
     */
    public UploadBean(Long id, String title, String img, String img_show, String point, String tag_id,
                      String tag_names, String link, String canvas, String duration, String video_path,
                      String image_path, long time, boolean is_draft, String status, int total_slices,
                      int progress_slice) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.img_show = img_show;
        this.point = point;
        this.tag_id = tag_id;
        this.tag_names = tag_names;
        this.link = link;
        this.canvas = canvas;
        this.duration = duration;
        this.video_path = video_path;
        this.image_path = image_path;
        this.time = time;
        this.is_draft = is_draft;
        this.status = status;
        this.total_slices = total_slices;
        this.progress_slice = progress_slice;
    }

    /**
     * Leaves id and every string null, is_draft false and the numbers 0.
     */
    public UploadBean() {
    }

    /**
     * The key as text ("null" before the first insert), used to name the upload task.
     */
    public String getIdStr() {
        // String.valueOf on a Long gives "42" for 42 and the text "null" when id is null.
        return String.valueOf(id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_show() {
        return img_show;
    }

    public void setImg_show(String img_show) {
        this.img_show = img_show;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_names() {
        return tag_names;
    }

    public void setTag_names(String tag_names) {
        this.tag_names = tag_names;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCanvas() {
        return canvas;
    }

    public void setCanvas(String canvas) {
        this.canvas = canvas;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A boolean getter named getIs_draft rather than isIs_draft. Tools that look up getters by
     * name find it under that exact spelling.
     */
    public boolean getIs_draft() {
        return is_draft;
    }

    public void setIs_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotal_slices() {
        return total_slices;
    }

    public void setTotal_slices(int total_slices) {
        this.total_slices = total_slices;
    }

    public int getProgress_slice() {
        return progress_slice;
    }

    public void setProgress_slice(int progress_slice) {
        this.progress_slice = progress_slice;
    }
}
