/*
 * Holds one app entry in private fields with a getter and setter each. The setters store the value
 * as given and the getters return it unchanged, with no checks or conversion.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class AppBean {
    private String id;

    private String name;

    private String image;

    private String description;

    /**
     * Kept as text like every field here except downloadId.
     */
    private String download;

    private String android_url;

    private String ios_url;

    /**
     * The only numeric field. It starts at 0 and changes only through setDownloadId, unlike the
     * string fields, which start null.
     */
    private long downloadId = 0;

    public String getAndroid_url() {
        return android_url;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload() {
        return download;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIos_url() {
        return ios_url;
    }

    public String getName() {
        return name;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
