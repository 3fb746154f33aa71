/*
 * Opens one chat conversation. The Companion's static launch helpers pack the chat id, title,
 * order number, price or head icon into intent extras. initView reads those extras back through
 * five lazy ExtraStringProvider holders and hands them to a MessageDetailFragment as arguments.
 * The keys written by the launchers must match those read in ExtraStringProvider. No fragment is
 * shown unless both a chat id and a title are present.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import java.util.HashMap;
import com.solrifen.media.xgysnewone.R;

public final class ChatDetailActivity extends BaseActivity {
    /**
     * align, launcher and Companion all refer to the same Companion instance, so callers may use
     * any of the three names.
     */
    public static final Companion align = new Companion((DefaultConstructorMarker) null);
    public static final Companion launcher = align;
    public static final Companion Companion = align;

    public HashMap viewCache;
    /**
     * The number given to each provider selects which extra it reads. Each holder reads its extra
     * once, at the first getValue, from the intent the activity has at that moment.
     */
    public final Lazy chatId$delegate = AppUtils.lazy(new ExtraStringProvider(0, this));

    public final Lazy title$delegate = AppUtils.lazy(new ExtraStringProvider(4, this));

    public final Lazy orderSn$delegate = AppUtils.lazy(new ExtraStringProvider(3, this));

    public final Lazy chatPrice$delegate = AppUtils.lazy(new ExtraStringProvider(2, this));

    public final Lazy headIcon$delegate = AppUtils.lazy(new ExtraStringProvider(1, this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker fVar) {
        }

        /**
         * Sets the chat id, title and head icon extras but no order number or price, so initView
         * passes those two on as null. The head icon may also be null.
         */
        public final void launchWithHeadIcon(Context context, String chatId, String title, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(chatId, "chatId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intent intent = new Intent(context, ChatDetailActivity.class);
            intent.putExtra("KEY_CHAT_ID", chatId);
            intent.putExtra("KEY_CHAT_TITLE", title);
            intent.putExtra("KEY_HEADICON", str);
            context.startActivity(intent);
        }

        /** The Kotlin default-argument forms that callers name. */
        public static void launch$default(Companion companion, Context context, String chatId, String title, String orderSn, String price, int mask) {
            // Forwards unchanged to launch, so the mask bits act exactly as they do in a direct
            // call.
            launch(companion, context, chatId, title, orderSn, price, mask);
        }

        public static void start$default(Companion companion, Context context, String chatId, String title, String orderSn, String price, int mask) {
            launch(companion, context, chatId, title, orderSn, price, mask);
        }

        // Each set bit of align swaps the matching argument for its default value
        public static void launch(Companion companion, Context context, String str, String str2, String str3, String str4, int align) {
            // Bits 2, 4, 8 and 16 replace chatId, title, orderSn and price with their defaults;
            // bit 1 and any higher bit change nothing. For example, mask 6 sends chat id "-1" with
            // the fixed default title and keeps the order number and price as given.
            if ((align & 2) != 0) {
                str = "-1";
            }
            if ((align & 4) != 0) {
                str2 = "在线客服";
            }
            if ((align & 8) != 0) {
                str3 = "";
            }
            if ((align & 16) != 0) {
                str4 = "";
            }
            // These checks run after the defaults are applied, so a null chatId or title only gets
            // through when its bit is set.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "chatId");
            Intrinsics.checkNotNullParameter(str2, "title");
            Intent intent = new Intent(context, ChatDetailActivity.class);
            // No head icon extra is written on this path, so the detail screen receives a null
            // head icon.
            intent.putExtra("KEY_CHAT_ID", str);
            intent.putExtra("KEY_CHAT_TITLE", str2);
            intent.putExtra("KEY_ORDER_SN", str3);
            intent.putExtra("KEY_CHAT_PRICE", str4);
            context.startActivity(intent);
        }
    }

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
        Fragment messageDetailFragment;
        // If either the chat id or the title extra is missing, nothing is placed in the container.
        String str = (String) this.chatId$delegate.getValue();
        if (str != null) {
            String str2 = (String) this.title$delegate.getValue();
            Fragment fragment = null;
            if (str2 != null) {
                String str3 = (String) this.orderSn$delegate.getValue();
                String str4 = (String) this.chatPrice$delegate.getValue();
                String str5 = (String) this.headIcon$delegate.getValue();
                Intrinsics.checkNotNullParameter(str, "chatId");
                Intrinsics.checkNotNullParameter(str2, "title");
                // The order number, price and head icon are stored as given. They may be null when
                // the launcher that started the activity did not set them.
                messageDetailFragment = new MessageDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_CHAT_ID", str);
                bundle.putString("KEY_CHAT_TITLE", str2);
                bundle.putString("KEY_ORDER_SN", str3);
                bundle.putString("KEY_CHAT_PRICE", str4);
                bundle.putString("KEY_HEADICON", str5);
                messageDetailFragment.setArguments(bundle);
            } else {
                messageDetailFragment = null;
            }
            // fragment ends up equal to messageDetailFragment, and both are null exactly when the
            // title extra was missing.
            if (messageDetailFragment != null) {
                fragment = messageDetailFragment;
            }
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_detail;
    }
}
