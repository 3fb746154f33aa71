/*
 * The message center screen. initView places a new MessageListFragment in fragment_container and
 * then shows a loading indicator. getLayoutId and getTopBarTitle give the layout and the header
 * text. findCachedViewById keeps views by id in a map that is created on first use.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import android.view.View;

import com.qunidayede.supportlibrary.core.view.BaseActivity;

import java.util.HashMap;
import com.solrifen.media.xgysnewone.R;

public final class ChatCenterActivity extends BaseActivity {

    public HashMap viewCache;

    @Override
    public View findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MessageListFragment()).commit();
        showLoading("Loading...", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_center;
    }

    @Override
    public String getTopBarTitle() {
        return "消息";
    }
}
