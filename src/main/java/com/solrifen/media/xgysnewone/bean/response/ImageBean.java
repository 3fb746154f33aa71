/*
 * Holds an image url with its width and height, all kept as strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class ImageBean {
    public String width;
    public String height;
    public String url;
}
