/*
 * Holds a list of HomeBlockBean modules plus one separate waterfall block.
 */
package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

public class HomeTabBean {

    public List<HomeBlockBean> modules;
    public HomeBlockBean waterfall;
}
