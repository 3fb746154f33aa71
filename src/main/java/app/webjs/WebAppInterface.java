/*
 * Bridge object whose @JavascriptInterface methods a page in a WebView can call from JavaScript.
 * The getters return current user data from MyApp and use an empty string when the user or the
 * field is absent. getUserInfo returns the whole user record as JSON. jumpAd and jumpIntent let
 * the page open links or native screens, and back or finish requests are posted to the UI thread
 * as BackRunnable steps.
 */
package app.webjs;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.gyf.immersionbar.ImmersionBar;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.TokenBean;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.settings.PhoneActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareLogActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeActivity;

import app.media.transfer.UrlRouter;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.io.StringWriter;

/**
 * 网页内js调用原生函数的JavaInterface
 */
public final class WebAppInterface {
    public final Activity activity;
    public final WebView webView;

    /**
     * The activity is used both to launch screens and for back navigation; the WebView is the one
     * whose history BackRunnable walks.
     */
    public WebAppInterface(Activity context, WebView webView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.activity = context;
        this.webView = webView;
    }

    /**
     * Returns the id from the stored user info, or an empty string, so the page never receives
     * null.
     */
    @JavascriptInterface
    public final String getUserId() {
        UserInfoBean userinfo = MyApp.getUserInfo();
        if (userinfo != null) {
            String id = userinfo.id;
            if (id != null) {
                return id;
            }
        }
        return "";
    }

    @JavascriptInterface
    public final String getUserCode() {
        // Unlike getUserName, this reads username from the token bean rather than from the user
        // info.
        TokenBean userToken = MyApp.getTokenBean();
        if (userToken != null) {
            String username = userToken.username;
            if (username != null) {
                return username;
            }
        }
        return "";
    }

    @JavascriptInterface
    public final String getUserName() {
        UserInfoBean userinfo = MyApp.getUserInfo();
        if (userinfo != null) {
            String userName = userinfo.username;
            if (userName != null) {
                return userName;
            }
        }
        return "";
    }

    @JavascriptInterface
    public final String getUserNick() {
        UserInfoBean userinfo = MyApp.getUserInfo();
        if (userinfo != null) {
            String nickName = userinfo.nickname;
            if (nickName != null) {
                return nickName;
            }
        }
        return "";
    }

    @JavascriptInterface
    public final String getUserInfo() {
        Gson gson = new Gson();
        UserInfoBean userInfo = MyApp.getUserInfo();
        String json;
        StringWriter writer;
        // With no user info, Gson writes JsonNull, so the page receives the string "null".
        if (userInfo == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            writer = new StringWriter();
            try {
                gson.toJson(jsonNull, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }

            json = writer.toString();
        } else {
            // The runtime class is passed so Gson serializes the fields of the object's actual
            // class.
            Class type = userInfo.getClass();
            writer = new StringWriter();
            try {
                gson.toJson(userInfo, type, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }

            json = writer.toString();
        }

        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(MyApp.userInfo)");
        return json;
    }

    @JavascriptInterface
    public final int getBarHeight() {
        // Status bar height reported by ImmersionBar for the host activity.
        return ImmersionBar.getStatusBarHeight(activity);
    }

    @JavascriptInterface
    public final void jumpAd(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // The link goes to UrlRouter with a null third argument, unlike the chat item click, which
        // passes the sender's nickname there.
        UrlRouter.Companion.openUrl(UrlRouter.instance, activity, link, null, 0, 12);
    }

    @JavascriptInterface
    public final void jumpIntent(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Unknown keys reach the default branch and are ignored.
        switch (key) {
            case "bandPhone":
                PhoneActivity.Companion.start(this.activity, "bind");
                break;
            case "finish":
                // JavaScript interface calls arrive on a background thread, so finish and back are
                // posted to the UI thread, where WebView and activity back navigation must run.
                this.activity.runOnUiThread((Runnable) (new BackRunnable(1, this)));
                break;
            case "myinvite":
                Intrinsics.checkNotNullParameter(this.activity, "context");
                Intent intent = (new Intent(this.activity, ShareLogActivity.class));
                this.activity.startActivity(intent);
                break;
            case "back":
                // Id 0 goes back through the page history first and closes the screen only when no
                // history is left.
                this.activity.runOnUiThread((Runnable) (new BackRunnable(0, this)));
                break;
            case "share":
                ShareActivity.start(this.activity);
                break;
            case "chargeDiamonds":
                RechargeActivity.start(this.activity);
                break;
            case "chargeVip":
                VipActivity.launch(this.activity);
                break;
            case "service":
                // Opens ChatDetailActivity with all of its optional arguments left null.
                ChatDetailActivity.Companion.launch(ChatDetailActivity.launcher, this.activity, null, null, null, null, 30);
                break;
            default:
                break;
        }
    }
}
