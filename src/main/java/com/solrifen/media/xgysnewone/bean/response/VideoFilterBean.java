/*
 * A serializable name and key pair for one filter option.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.io.Serializable;

public class VideoFilterBean implements Serializable {
    public String name;
    public String key;
}
