/*
 * Turns a link string into navigation: http and https links go to any app handling ACTION_VIEW,
 * and prefixes such as movie:, tag: or bindphone: open the matching in-app screen, with any id
 * taken from the text after the prefix. Ad clicks first post an ad event, then follow the ad's
 * link the same way. All static entry points use one shared Companion object. openUrl takes an
 * order and a mask whose 8 bit resets the order to 0. Null or unmatched links start nothing.
 */
package app.media.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.ui.search.CateDetailActivity;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.ui.search.TagDetailActivity;
import com.solrifen.media.xgysnewone.ui.settings.PhoneActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeActivity;
import com.solrifen.media.xgysnewone.ui.web.WebActivity;

import app.net.ApiClient;

import app.helper.DialogUtils;

import java.util.HashMap;

/**
 * 路由控制类
 */
public final class UrlRouter {

    /**
     * One router object; the three static fields all point to it.
     */
    public final static Companion instance = new Companion();
    // the same object under the name Kotlin gives it
    public final static Companion Companion = instance;
    public final static Companion companion = instance;

    public static void openAd(Context context, AdBean adBean) {
        instance.openAd(context, adBean);
    }

    /**
     * Identical to openAd: posts the ad event, then follows the link.
     */
    public static void jump(Context context, AdBean adBean) {
        instance.openAd(context, adBean);
    }

    /**
     * Mask 0 leaves the 8 bit clear, so the order of 0 passed here is kept.
     */
    public static void openUrl(Context context, String url, String name) {
        Companion.openUrl(instance, context, url, name, 0, 0);
    }

    public final static class Companion {
        private Companion() {
            
        }

        public final void openAd(Context context, AdBean adBean) {
            // A null ad posts no event and opens nothing.
            if (adBean == null) {
                return;
            }
            String data=(adBean.position_code == null?"":adBean.position_code)+"||"+(adBean.link==null?"":adBean.link);
            HashMap map = DialogUtils.hashMapOf("event", "ad");
            if (data != null && data.length() != 0) {
                map.put("event_data", data);
            } else {
                map.put("event_data", "1");
            }
            // The ad event is posted to "user/doWhat" before navigation starts.
            ApiClient.Companion.doPostDefaults(
                    ApiClient.companion
                    , "user/doWhat"
                    , Object.class
                    , map
                    , NoOpCallback.INSTANCE
                    , NoOpErrorCallback.INSTANCE
                    , false
                    , false
                    , null
                    , false
                    , 416
            );
            // Mask 12 includes the 8 bit, so order ends up 0 whatever is passed.
            Companion.openUrl(this, context, adBean.link, (String) null, 0, 12);
        }

        /**
         * Both $default helpers only delegate; the mask is applied inside openUrl.
         */
        public static void openUrl$default(Companion $this, Context context, String url, String name, int order, int mask) {
            openUrl($this, context, url, name, order, mask);
        }

        public static void open$default(Companion $this, Context context, String url, String name, int order, int mask) {
            openUrl($this, context, url, name, order, mask);
        }

        public static void openUrl(Companion $this, Context context, String url, String name, int order, int mask) {

            // Only the 8 bit matters: 12 & 8 = 8 clears order, while mask 0 or 4 keeps the
            // caller's order.
            if ((mask & 8) != 0) {
                order = 0;
            }

            Intent intent;
            if (url != null) {

                // Web prefixes are tested first, so an http link that contains "movie:" still
                // opens outside the app.
                if (url.startsWith("https://") || url.startsWith("http://")) {
                    if (!TextUtils.isEmpty(url)) {

                        Uri content_url = Uri.parse(url);
                        intent = new Intent(Intent.ACTION_VIEW, content_url);
                        // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(intent);
                    }

                } else if (url.indexOf("inner:") > -1) {
                    String nurl = url.replace("inner://", "");
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("KEY_URL", nurl);
                    context.startActivity(intent);

                } else if (url.indexOf("movie:") > -1) {
                    String id = url.replace("movie://", "");
                    MovieDetailsActivity.start(context, id);

                } else if (url.indexOf("shortMovie:") > -1) {
                    String id = url.replace("shortMovie://", "");
                    PlayListActivity.Companion.start$default(PlayListActivity.Companion, context, id, 0, null, null, null, 60);

                } else if (url.indexOf("user:") > -1) {
                    String id = url.replace("user://", "");
                    PersonDetailActivity.STARTER.start(context, id,null);

                } else if (url.indexOf("buyvip:") > -1) {
                    VipActivity.launch(context);

                } else if (url.indexOf("buyRecharge:") > -1) {
                    RechargeActivity.start(context);

                } else if (url.indexOf("share:") > -1) {
                    ShareActivity.start(context);

                } else if (url.indexOf("accountimg:") > -1) {
                    DialogUtils.startActivity(context, "context", context, CylaLinActivity.class);

                } else if (url.indexOf("bindphone:") > -1) {
                    PhoneActivity.Companion.start(context, "bind");

                } else if (url.indexOf("service:") > -1) {
                    ChatDetailActivity.Companion.launch$default(
                            ChatDetailActivity.Companion,
                            context, null, null, null, null,
                            30
                    );

                } else if (url.indexOf("tag:") > -1) {
                    String id = url.replace("tag://", "");
                    TagDetailActivity.Companion.start(context, id);

                } else if (url.indexOf("category:") > -1) {
                    String id = url.replace("category://", "");
                    intent = new Intent(context, CateDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", id);
                    intent.putExtra("order", order);
                    context.startActivity(intent);

                }
            }

        }
    }
}
