// Stand-in for GSYVideoPlayer (java module; not served by any registry): only the members this app calls.
// The player is a device and is not rebuilt: no decoder, no surface.
package com.shuyu.gsyvideoplayer.utils;

import java.io.File;

public class FileUtils {
    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFiles(File root) {
        if (root == null || !root.exists()) {
            return;
        }
        File[] files = root.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFiles(f);
            }
        }
        root.delete();
    }
}
