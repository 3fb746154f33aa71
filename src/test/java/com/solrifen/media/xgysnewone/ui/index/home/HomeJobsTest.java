package com.solrifen.media.xgysnewone.ui.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.event.EventSubscription;
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.bean.response.HomeBlockBean;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.cylalin.CylaLinActivity;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.solrifen.media.xgysnewone.ui.index.home.child.HomeSubscriptionFragment;
import com.solrifen.media.xgysnewone.ui.index.home.child.MySubscriptionActivity;
import com.solrifen.media.xgysnewone.ui.index.home.child.WaterFallNewFragment;
import com.solrifen.media.xgysnewone.ui.index.medialib.child.CreateCenterActivity;
import com.solrifen.media.xgysnewone.ui.index.medialib.child.SettledActivity;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.ui.search.CateDetailActivity;
import com.solrifen.media.xgysnewone.ui.search.PersonDetailActivity;
import com.solrifen.media.xgysnewone.ui.search.SearchHomeActivity;
import com.solrifen.media.xgysnewone.ui.search.TagDetailActivity;
import com.solrifen.media.xgysnewone.ui.settings.PhoneActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareActivity;
import com.solrifen.media.xgysnewone.ui.share.ShareLogActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeActivity;
import com.solrifen.media.xgysnewone.ui.web.WebActivity;
import com.solrifen.media.xgysnewone.ui.web.WebFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.media.transfer.EventReporter;
import app.media.transfer.UrlRouter;
import app.webjs.WebAppInterface;
import standin.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: feed blocks, waterfall tabs, web tabs, subscriptions, ad links, events. */
public class HomeJobsTest extends StandInTest {
    private static final long WAIT = 8000;

    /** IndexActivity with the stand-in's system info, as the splash leaves it. */
    private IndexActivity openHome() {
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        return launch(IndexActivity.class);
    }

    /** A fragment of that class anywhere in the activity (depth first), or null. */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            F inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static ViewPager homePager(IndexActivity activity) {
        return fragment(activity, HomeFragment.class).requireView().findViewById(R.id.vp_content);
    }

    /** The feed of the first server tab ("推荐"), loaded. */
    private HomeTabFragment feed(IndexActivity activity) {
        assertTrue(runUntil(() -> fragment(activity, HomeTabFragment.class) != null
                && fragment(activity, HomeTabFragment.class).getRecyclerView().getAdapter() != null
                && fragment(activity, HomeTabFragment.class).getRecyclerView().getAdapter().getItemCount() >= 10, WAIT));
        return fragment(activity, HomeTabFragment.class);
    }

    /** The view of the feed's block at that position, scrolled into place. */
    private static View block(HomeTabFragment feed, int position) {
        RecyclerView rv = feed.getRecyclerView();
        rv.scrollToPosition(position);
        assertTrue(runUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, WAIT));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list item (a direct child of a RecyclerView) that shows the text. */
    private static View item(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the list item that shows the text. */
    private static void clickItem(View root, String text) {
        item(root, text).performClick();
        idle();
    }

    private static String className(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    private static String currentVideoId(Activity activity) {
        return activity.getSharedPreferences("default_storage", 0).getString("CURRENT_VIDEOID", null);
    }

    private List<String> events(String event) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            for (JSONObject e : server.state.events) {
                if (event.equals(e.getString("event"))) {
                    out.add(e.getString("event_data"));
                }
            }
        }
        return out;
    }

    private long requests(String path) {
        return server.state.logLines().stream().filter(l -> l.equals(path + " ok")).count();
    }

    // the home tab opens on the first server tab, shows each block by its style, and its
    // long videos open the detail page, short ones the block's play list.
    @Test
    public void homeFeedShowsBlocksByStyleAndOpensVideos() {
        signIn("1");
        IndexActivity activity = openHome();
        ViewPager pager = homePager(activity);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount()); // 订阅 + the two server tabs
        HomeTabFragment feed = feed(activity);
        HeadAdapter adapter = (HeadAdapter) feed.getRecyclerView().getAdapter();
        List<Integer> types = new ArrayList<>();
        for (HomeBlockBean block : adapter.getData()) {
            types.add(block.getItemType());
        }
        assertEquals(java.util.Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), types);
        // each style shows its own layout: banner caption, ad row, single ad, titled video rows
        assertNotNull(findText(block(feed, 0), "推荐横幅"));
        assertNotNull(findText(block(feed, 1), "应用乙"));
        assertNotNull(findText(block(feed, 2), "充值有礼"));
        assertNotNull(findText(block(feed, 4), "精选长片"));
        assertNotNull(findText(block(feed, 4), "古城夜景")); // the most played long video, big
        assertNotNull(findText(block(feed, 9), "猜你喜欢"));
        assertNotNull(findText(block(feed, 9), "橘猫睡觉")); // the waterfall's most played
        assertTrue(adapter.getData().get(9).items.get(2).isHotWordsItem()); // its hot-word card
        assertEquals(View.GONE, item(block(feed, 9), "橘猫睡觉").findViewById(R.id.app_name).getVisibility()); // a video, not an ad

        drainStarted(activity);
        clickItem(block(feed, 7), "家常红烧肉"); // a long video in the long row
        assertEquals(MovieDetailsActivity.class.getName(), className(nextStarted(activity)));
        assertEquals("104", currentVideoId(activity));

        clickItem(block(feed, 8), "街边小吃"); // a short video in the short row
        assertEquals(PlayListActivity.class.getName(), className(nextStarted(activity)));
        assertEquals("video/moduleDetail", PlayListFragment.savedUrl);
        assertEquals("m9", PlayListFragment.savedParams.get("id"));
        assertEquals("103", PlayListFragment.savedParams.get("video_id"));
    }

    // "换一批" loads the block's next batch (video/moduleDetail with key "id"); after the
    // last batch the block's page goes back to the first.
    @Test
    public void nextBatchButtonPagesThroughTheBlock() {
        signIn("1");
        IndexActivity activity = openHome();
        HomeTabFragment feed = feed(activity);
        HomeBlockBean block = ((HeadAdapter) feed.getRecyclerView().getAdapter()).getData().get(4);
        assertEquals("102", block.items.get(0).id);
        View more = block(feed, 4).findViewById(R.id.more_btn);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        assertTrue(runUntil(() -> "106".equals(block.items.get(0).id), WAIT)); // batch 2: the third long video
        assertNotNull(findText(block(feed, 4), "山间徒步"));
        assertEquals(1, block.items.size());

        runFor(600); // the button takes one click per 500 ms (wall clock)
        block(feed, 4).findViewById(R.id.more_btn).performClick();
        // batch 3 is empty: the block starts over from batch 1
        assertTrue(runUntil(() -> block.page == 1, WAIT));
        assertEquals("106", block.items.get(0).id);
    }

    /** Pulls the feed up at its end, as a user asks for more. */
    private static void pullUp(HomeTabFragment feed) {
        RecyclerView rv = feed.getRecyclerView();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 5; i++) {
            rv.scrollBy(0, 10_000);
            idle();
        }
        assertFalse(rv.canScrollVertically(1));
        View layout = feed.requireView().findViewById(R.id.main_refresh_layout_new);
        long t = SystemClock.uptimeMillis();
        float low = layout.getHeight() * 0.75f;
        float high = layout.getHeight() * 0.25f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, low, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, high, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, high, 0));
        idle();
    }

    // pulling up at the feed's end loads the waterfall's next page, each time it is asked for.
    @Test
    public void theWaterfallLoadsPageAfterPageFromTheFooter() {
        synchronized (server.state) {
            for (int i = 0; i < 6; i++) {
                JSONObject more = new JSONObject(true);
                more.putAll(Catalog.video(server.state, "101"));
                more.put("id", String.valueOf(110 + i));
                server.state.videos.add(more);
            }
        }
        signIn("1");
        HomeTabFragment feed = feed(openHome());
        HomeBlockBean waterfall = ((HeadAdapter) feed.getRecyclerView().getAdapter()).getData().get(9);
        assertEquals(5, waterfall.items.size()); // four videos and the hot-word card
        pullUp(feed);
        assertTrue(runUntil(() -> waterfall.items.size() == 9, WAIT));
        pullUp(feed);
        assertTrue(runUntil(() -> waterfall.items.size() == 13, WAIT));
    }

    // the "more" link, the search bar and the creator button open their screens; the creator
    // button opens the creator centre for an anchor and the settle-in page for anyone else.
    @Test
    public void headerButtonsAndMoreLinkOpenTheirScreens() {
        signIn("1"); // an anchor
        IndexActivity activity = openHome();
        HomeTabFragment feed = feed(activity);
        View home = fragment(activity, HomeFragment.class).requireView();
        drainStarted(activity);

        block(feed, 4).findViewById(R.id.nav_more).performClick();
        Intent more = nextStarted(activity);
        assertEquals(CateDetailActivity.class.getName(), className(more));
        assertEquals("1", more.getStringExtra("id"));

        home.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchHomeActivity.class.getName(), className(nextStarted(activity)));

        home.findViewById(R.id.iv_goCreateCenter).performClick();
        assertEquals(CreateCenterActivity.class.getName(), className(nextStarted(activity)));

        JSONObject guest = server.state.newGuest("test-device");
        signIn(guest.getString("id"));
        runFor(700); // the button takes one click per 600 ms (wall clock)
        home.findViewById(R.id.iv_goCreateCenter).performClick();
        assertEquals(SettledActivity.class.getName(), className(nextStarted(activity)));
    }

    // a tab in the waterfall set opens WaterFallNewFragment for its category: banner, the
    // waterfall's title and its hot list, paged and refreshed from the stand-in.
    @Test
    public void waterfallTabShowsBannerAndHotListAndRefreshes() {
        signIn("1");
        IndexActivity activity = openHome();
        homePager(activity).setCurrentItem(2);
        idle();
        WaterFallNewFragment waterfall = fragment(activity, WaterFallNewFragment.class);
        assertEquals("17", waterfall.getCategoryId());
        View root = waterfall.requireView();
        assertTrue(runUntil(() -> findText(root, "山间徒步") != null, WAIT));
        assertEquals("最新热门", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_banner_single).getVisibility());

        JSONObject fresh = new JSONObject(true);
        fresh.putAll(Catalog.video(server.state, "101"));
        fresh.put("id", "107");
        fresh.put("name", "新鲜上架");
        synchronized (server.state) {
            server.state.videos.add(fresh);
        }
        long before = requests("video/moduleDetail");
        ((SmartRefreshLayout) root.findViewById(R.id.main_refresh_layout_new)).autoRefresh();
        assertTrue(runUntil(() -> findText(root, "新鲜上架") != null, WAIT));
        assertTrue(requests("video/moduleDetail") > before);
    }

    // a web tab shows its link in WebFragment, with WebAppInterface attached as "android";
    // the bridge's calls read the user and open the app's screens.
    @Test
    public void webTabLoadsItsLinkAndTheBridgeReachesTheScreens() {
        signIn("1");
        JSONObject tab = new JSONObject(true);
        tab.put("id", "30");
        tab.put("name", "活动");
        tab.put("code", "web");
        tab.put("link", "http://127.0.0.1:18090/site/event");
        server.state.systemInfo.getJSONArray("tabs").add(tab);
        IndexActivity activity = openHome();
        homePager(activity).setCurrentItem(3);
        idle();
        WebFragment web = fragment(activity, WebFragment.class);
        WebView webView = web.getWebView();
        assertEquals("http://127.0.0.1:18090/site/event", shadowOf(webView).getLastLoadedUrl());
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("android");
        assertEquals("1", bridge.getUserId());
        assertTrue(bridge.getUserInfo().contains("小鱼"));
        drainStarted(activity);

        bridge.jumpIntent("share");
        assertEquals(ShareActivity.class.getName(), className(nextStarted(activity)));
        bridge.jumpIntent("myinvite");
        assertEquals(ShareLogActivity.class.getName(), className(nextStarted(activity)));
        bridge.jumpIntent("chargeVip");
        assertEquals(VipActivity.class.getName(), className(nextStarted(activity)));
        bridge.jumpIntent("chargeDiamonds");
        assertEquals(RechargeActivity.class.getName(), className(nextStarted(activity)));
        bridge.jumpIntent("bandPhone");
        assertEquals(PhoneActivity.class.getName(), className(nextStarted(activity)));
        bridge.jumpIntent("service");
        assertEquals(ChatDetailActivity.class.getName(), className(nextStarted(activity)));
        bridge.jumpAd("movie://105");
        assertEquals(MovieDetailsActivity.class.getName(), className(nextStarted(activity)));
        assertEquals("105", currentVideoId(activity));
    }

    // inner:// opens WebActivity on the link; its page has the bridge, whose "finish" closes it.
    @Test
    public void innerLinkOpensWebActivityWithTheBridge() {
        signIn("1");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UrlRouter.openUrl(host, "inner://http://127.0.0.1:18090/site/help", null);
        Intent intent = nextStarted(host);
        assertEquals(WebActivity.class.getName(), className(intent));
        WebActivity page = launch(WebActivity.class, intent);
        WebView webView = fragment(page, WebFragment.class).getWebView();
        assertEquals("http://127.0.0.1:18090/site/help", shadowOf(webView).getLastLoadedUrl());
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("android");
        bridge.jumpIntent("finish");
        idle();
        assertTrue(page.isFinishing());
    }

    // the subscription tab shows the followed bloggers and their videos, filters by blogger
    // and by length, reloads on EventSubscription; "我的订阅" lists them all.
    @Test
    public void subscriptionTabShowsFollowedBloggersAndFilters() {
        JSONObject user = server.state.newGuest("test-device");
        synchronized (server.state) {
            Catalog.toggle(user, "follow_ids", "100");
        }
        signIn(user.getString("id"));
        IndexActivity activity = openHome();
        homePager(activity).setCurrentItem(0);
        idle();
        HomeSubscriptionFragment subscription = fragment(activity, HomeSubscriptionFragment.class);
        View root = subscription.requireView();
        RecyclerView bloggers = root.findViewById(R.id.rv_bloggers);
        assertTrue(runUntil(() -> findText(bloggers, "阿杰") != null, WAIT));
        assertNull(findText(bloggers, "小鱼"));
        // the first feed is every followed blogger's videos (user_id "-1")
        assertTrue(runUntil(() -> findText(root, "街边小吃") != null, WAIT));
        assertNull(findText(root, "海边日落"));

        synchronized (server.state) {
            Catalog.toggle(user, "follow_ids", "1");
        }
        EventBus.getDefault().post(new EventSubscription());
        assertTrue(runUntil(() -> findText(bloggers, "小鱼") != null, WAIT));
        // the reloaded first feed now has the new blogger's videos too (newest first)
        assertTrue(runUntil(() -> findText(root, "山间徒步") != null, WAIT));

        clickItem(bloggers, "阿杰"); // one blogger's videos
        assertTrue(runUntil(() -> findText(root, "街边小吃") != null && findText(root, "家常红烧肉") != null, WAIT));
        assertNull(findText(root, "海边日落"));

        clickItem(root.findViewById(R.id.rv_orders), "长视频");
        assertTrue(runUntil(() -> findText(root, "街边小吃") == null && findText(root, "家常红烧肉") != null, WAIT));

        drainStarted(activity);
        root.findViewById(R.id.rv_bloggerMore).performClick();
        Intent mine = nextStarted(activity);
        assertEquals(MySubscriptionActivity.class.getName(), className(mine));
        MySubscriptionActivity list = launch(MySubscriptionActivity.class, mine);
        assertTrue(waitForText(list, "小鱼", WAIT));
        assertTrue(shows(list, "阿杰"));
    }

    // an ad of the feed is reported (user/doWhat "ad", "position||link") and opens its link.
    @Test
    public void feedAdIsReportedAndOpensItsLink() {
        signIn("1");
        IndexActivity activity = openHome();
        HomeTabFragment feed = feed(activity);
        drainStarted(activity);
        block(feed, 2).findViewById(R.id.ad_layout).performClick();
        assertEquals(RechargeActivity.class.getName(), className(nextStarted(activity)));
        assertTrue(runUntil(() -> events("ad").contains("home_single||buyRecharge:"), WAIT));
    }

    // each scheme opens its screen.
    @Test
    public void openAdRoutesEachScheme() {
        signIn("1");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Object[][] routes = {
                {"inner://http://127.0.0.1:18090/site", WebActivity.class},
                {"movie://102", MovieDetailsActivity.class},
                {"shortMovie://101", PlayListActivity.class},
                {"user://100", PersonDetailActivity.class},
                {"buyvip:", VipActivity.class},
                {"buyRecharge:", RechargeActivity.class},
                {"share:", ShareActivity.class},
                {"accountimg:", CylaLinActivity.class},
                {"bindphone:", PhoneActivity.class},
                {"service:", ChatDetailActivity.class},
                {"tag://2", TagDetailActivity.class},
                {"category://3", CateDetailActivity.class},
        };
        for (Object[] route : routes) {
            AdBean ad = new AdBean();
            ad.link = (String) route[0];
            ad.position_code = "test";
            UrlRouter.openAd(host, ad);
            assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), className(nextStarted(host)));
        }
        AdBean web = new AdBean();
        web.link = "https://example.com/promo";
        UrlRouter.openAd(host, web);
        Intent browser = nextStarted(host);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/promo", browser.getDataString());
        assertTrue(runUntil(() -> events("ad").size() == routes.length + 1, WAIT));
        assertTrue(events("ad").contains("||https://example.com/promo"));
    }

    // share and play-error events reach the stand-in; neither answer nor failure shows anything.
    @Test
    public void usageEventsReachTheStandInSilently() {
        signIn("1");
        EventReporter.INSTANCE.reportShare();
        EventReporter.INSTANCE.reportPlayError("101", null);
        assertTrue(runUntil(() -> events("share").contains("1") && events("play_error").contains("101||"), WAIT));
        server.stop();
        EventReporter.INSTANCE.reportShare();
        runFor(1000);
        assertNull(ShadowToast.getLatestToast());
    }
}
