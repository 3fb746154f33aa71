// Stand-in for wildma PictureSelector 2.1.0 (com.github.wildma:PictureSelector, not served by any
// registry): only the members this app calls. The cropping UI is not rebuilt.
package com.wildma.pictureselector;

public class PictureSelector {
    public static final int SELECT_REQUEST_CODE = 0x15;
    public static final String PICTURE_RESULT = "picture_result";
}
