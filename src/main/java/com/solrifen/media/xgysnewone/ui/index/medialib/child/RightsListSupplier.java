/*
 * Builds the fixed list of four rights shown on the settlement screen, each pairing a drawable
 * with a title and a two-line description. Every invoke call returns a new list of new beans, so
 * changes made by one caller never reach another.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.solrifen.media.xgysnewone.bean.response.SettledRightsBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import com.solrifen.media.xgysnewone.R;

public final class RightsListSupplier extends Lambda<ArrayList<SettledRightsBean>> implements Function0<ArrayList<SettledRightsBean>> {
    public static final RightsListSupplier INSTANCE = new RightsListSupplier();

    public RightsListSupplier() {
        super(0);
    }

    @Override
    public ArrayList<SettledRightsBean> invoke() {
        // The order of the adds is the display order; in the four-column grid of SettledActivity
        // the four entries fill exactly one row.
        ArrayList<SettledRightsBean> arrayList = new ArrayList<>();
        SettledRightsBean settledRightsBean = new SettledRightsBean();
        settledRightsBean.icon = R.drawable.lib_rights_exposure;
        settledRightsBean.name = "流量扶持";
        // The embedded newline splits each description into two lines in its text view.
        settledRightsBean.desc = "全站百万流量\n自动分发，超高曝光";
        arrayList.add(settledRightsBean);
        SettledRightsBean settledRightsBean2 = new SettledRightsBean();
        settledRightsBean2.icon = R.drawable.lib_rights_income;
        settledRightsBean2.name = "现金收益";
        settledRightsBean2.desc = "上传原创视频\n持续收益分成";
        arrayList.add(settledRightsBean2);
        SettledRightsBean settledRightsBean3 = new SettledRightsBean();
        settledRightsBean3.icon = R.drawable.lib_rights_recommend;
        settledRightsBean3.name = "专区推荐";
        settledRightsBean3.desc = "原创作品\n专属推荐专区";
        arrayList.add(settledRightsBean3);
        SettledRightsBean settledRightsBean4 = new SettledRightsBean();
        settledRightsBean4.icon = R.drawable.lib_rights_badge;
        settledRightsBean4.name = "品牌加持";
        settledRightsBean4.desc = "蓝莓多重原创\n标识等您解锁";
        arrayList.add(settledRightsBean4);
        return arrayList;
    }
}
