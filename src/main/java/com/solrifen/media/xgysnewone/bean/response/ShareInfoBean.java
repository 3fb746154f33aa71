/*
 * Holds share data: a list of share links plus strings for code, QR code, counts, points, vip_day,
 * user id, image and tips.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class ShareInfoBean {
    public List<String> share_link;
    public String share_num;
    public String share_code;
    public String share_qrcode;
    public String share_point;
    public String vip_day;

    public String share_user_id;
    public String encrypt_str;
    public String share_img;
    public String share_tips;
}
