/*
 * Holds image code text plus a token, and can strip a leading header from that text.
 */
package com.solrifen.media.xgysnewone.bean.response;

import android.text.TextUtils;

/*
* 图片验证码
* */
public class PicVefBean {

    public String codeContent;  //<- base64
    public String token;

    /**
     * Drops everything up to the first comma, so "a,b" gives "b". With no comma, indexOf gives -1
     * and substring(0) returns the whole string.
     */
    public String getBase64WithoutHead(){
        if(!TextUtils.isEmpty(codeContent)) {
            int index =  codeContent.indexOf(',');
            return codeContent.substring(index + 1);
        }else{
            return "";
        }
    }
}
