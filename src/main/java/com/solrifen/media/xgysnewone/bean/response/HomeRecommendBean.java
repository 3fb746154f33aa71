/*
 * Groups a code string with a list of banner AdBeans and a list of HomeBlockBeans.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class HomeRecommendBean {
    public String code;
    public List<AdBean> banners;
    public List<HomeBlockBean> blocks;

}
