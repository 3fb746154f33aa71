/*
 * A canvas value paired with a display name, both plain strings.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class VideoCanvasBean {
    public String canvas;
    public String name;
}
