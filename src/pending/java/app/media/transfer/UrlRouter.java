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
     * Single shared entry point for routing ad and link URLs to screens.
     */
    public final static Companion instance = new Companion();

    public final static class Companion {
        private Companion() {
            
        }

        /**
         * Null ad is ignored. Otherwise an "ad" event is posted with "position||link" (empty parts
         * become ""), then the link is opened.
         */
        public final void openAd(Context context, AdBean adBean) {
            if (adBean == null) {
                return;
            }
            String data=(adBean.position_code == null?"":adBean.position_code)+"||"+(adBean.link==null?"":adBean.link);
            HashMap map = DialogUtils.G("event", "ad");
            // data always contains "||", so the "1" branch is not reached.
            if (data != null && data.length() != 0) {
                map.put("event_data", data);
            } else {
                map.put("event_data", "1");
            }
            ApiClient.Companion.doPostDefaults(
                    ApiClient.companion
                    , "user/doWhat"
                    , Object.class
                    , map
                    , DoWhatSuccessCallback.INSTANCE
                    , DoWhatErrorCallback.INSTANCE
                    , false
                    , false
                    , null
                    , false
                    , 416
            );
            // Mask 12 has bit 8 set, so the order argument is reset to 0.
            Companion.openUrl(this, context, adBean.link, (String) null, 0, 12);
        }

        /**
         * Routes by scheme. http(s) goes to an external viewer; custom schemes open in-app
         * screens. Matching is by substring, checked in this order, so the first scheme found
         * anywhere in the url wins. A null or unmatched url does nothing.
         */
        public static void openUrl(Companion $this, Context context, String url, String name, int order, int mask) {

            // Bit 8 in mask means "use default order", forcing 0.
            if ((mask & 8) != 0) {
                order = 0;
            }

            Intent intent;
            if (url != null) {

                if (d0.y.e_2.B(url, "https://", false, 2) || d0.y.e_2.B(url, "http://", false, 2)) {
                    if (!TextUtils.isEmpty(url)) {

                        Uri content_url = Uri.parse(url);
                        intent = new Intent(Intent.ACTION_VIEW, content_url);
                        // NEW_TASK lets this start from a non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(intent);
                    }

                } else if (d0.y.e_2.k(url, "inner:", 0, false, 6) > -1) {
                    String nurl = d0.y.e_2.t(url, "inner://", "", false, 4);
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("KEY_URL", nurl);
                    context.startActivity(intent);

                } else if (d0.y.e_2.k(url, "movie:", 0, false, 6) > -1) {
                    String id = d0.y.e_2.t(url, "movie://", "", false, 4);
                    MovieDetailsActivity.start(context, id);

                } else if (d0.y.e_2.k(url, "shortMovie:", 0, false, 6) > -1) {
                    String id = d0.y.e_2.t(url, "shortMovie://", "", false, 4);
                    PlayListActivity.Companion.start$default(PlayListActivity.Companion, context, id, 0, null, null, null, 60);

                } else if (d0.y.e_2.k(url, "user:", 0, false, 6) > -1) {
                    String id = d0.y.e_2.t(url, "user://", "", false, 4);
                    PersonDetailActivity.STARTER.start(context, id,null);

                } else if (d0.y.e_2.k(url, "buyvip:", 0, false, 6) > -1) {
                    VipActivity.launch(context);

                } else if (d0.y.e_2.k(url, "buyRecharge:", 0, false, 6) > -1) {
                    RechargeActivity.start(context);

                } else if (d0.y.e_2.k(url, "share:", 0, false, 6) > -1) {
                    ShareActivity.start(context);

                } else if (d0.y.e_2.k(url, "accountimg:", 0, false, 6) > -1) {
                    DialogUtils.J(context, "context", context, CylaLinActivity.class);

                } else if (d0.y.e_2.k(url, "bindphone:", 0, false, 6) > -1) {
                    PhoneActivity.Companion.start(context, "bind");

                } else if (d0.y.e_2.k(url, "service:", 0, false, 6) > -1) {
                    ChatDetailActivity.Companion.launch$default(
                            ChatDetailActivity.Companion,
                            context, null, null, null, null,
                            30
                    );

                } else if (d0.y.e_2.k(url, "tag:", 0, false, 6) > -1) {
                    String id = d0.y.e_2.t(url, "tag://", "", false, 4);
                    TagDetailActivity.Companion.start(context, id);

                } else if (d0.y.e_2.k(url, "category:", 0, false, 6) > -1) {
                    String id = d0.y.e_2.t(url, "category://", "", false, 4);
                    intent = new Intent(context, CateDetailActivity.class);
                    intent.putExtra("id", id);
                    // The category id doubles as the display name here.
                    intent.putExtra("name", id);
                    intent.putExtra("order", order);
                    context.startActivity(intent);

                }
            }

        }
    }
}
