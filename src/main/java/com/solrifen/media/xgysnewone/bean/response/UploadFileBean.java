/*
 * Wraps an upload reply: a code and message string plus a nested result holding the stored file's
 * size, name and several path variants.
 */
package com.solrifen.media.xgysnewone.bean.response;

public class UploadFileBean {

    public String code;
    public String message;
    public UploadData result;

    public static class UploadData {
        public String file_size;
        public String file_name;
        public String file_path;
        public String file_path_original;
        public String file_path_bnc;
    }
}
