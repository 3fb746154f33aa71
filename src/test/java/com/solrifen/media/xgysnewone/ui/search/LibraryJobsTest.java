package com.solrifen.media.xgysnewone.ui.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.solrifen.media.xgysnewone.bean.response.AdBean;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.bean.response.VideoItemBean;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.solrifen.media.xgysnewone.ui.index.ViewPagerAdapter;
import com.solrifen.media.xgysnewone.ui.index.home.child.MySubscriptionActivity;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerTabFragment;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggersFragment;
import com.solrifen.media.xgysnewone.ui.index.lib.HomeVideoCateFragment;
import com.solrifen.media.xgysnewone.ui.index.lib.VideoLibFragment;
import com.solrifen.media.xgysnewone.ui.index.lib.VideosFragment;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListActivity;
import com.solrifen.media.xgysnewone.ui.index.selected.child.PlayListFragment;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.ui.vip.VipActivity;
import com.solrifen.media.xgysnewone.utils.HistoryStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video library, bloggers, search, blogger/tag/category pages against the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")   // tall enough that every list row of the seed is laid out
public class LibraryJobsTest extends StandInTest {
    private static final long WAIT = 15000;
    private JSONObject user;

    @Before
    public void signedInWithSystemInfo() throws Exception {
        // a fresh process: no subscribers left on the default EventBus by earlier tests' screens
        // (the blogger and subscription lists never unregister), and no last blogger-list action
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        BloggersFragment.Companion.setLastAction(null);
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        user = signIn("1");
        HistoryStore.INSTANCE.setHistoryItems(null);   // the search history as a new process reads it
    }

    // the library's "视频" page loads video/library's filters and lists videos; a filter tap reloads the list.
    @Test
    public void videoLibraryFilterReloadsTheList() {
        IndexActivity index = launch(IndexActivity.class);
        HomeVideoCateFragment cate = find(index, HomeVideoCateFragment.class).get(0);
        assertTrue(runUntil(() -> showsIn(cate.getView(), "全部类型") && showsIn(cate.getView(), "海边日落"), WAIT));
        assertTrue(showsIn(cate.getView(), "最多收藏"));
        assertTrue(showsIn(cate.getView(), "萌宠"));
        VideosFragment videos = find(index, VideosFragment.class).get(0);
        assertTrue(settled(videos));

        // a card's tap: a long video opens its detail page, a short one the feed at it, an ad its link
        drainStarted(index);
        row(videos.getView(), "古城夜景").findViewById(R.id.llVideo).performClick();
        Intent detail = nextStarted(index);
        assertEquals(MovieDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("id"));
        row(videos.getView(), "海边日落").findViewById(R.id.llVideo).performClick();
        assertEquals(PlayListActivity.class.getName(), nextStarted(index).getComponent().getClassName());
        assertEquals("101", PlayListFragment.savedParams.get("video_id"));
        VideoItemBean ad = new VideoItemBean();
        ad.ad = new AdBean();
        ad.ad.name = "广告卡片";
        ad.ad.link = "buyvip:";
        videos.getAdapter().addData(0, ad);
        idle();
        row(videos.getView(), "广告卡片").findViewById(R.id.llVideo).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(index).getComponent().getClassName());

        clickItem(cate.getView().findViewById(R.id.rv_filterType), "VIP");
        assertTrue(runUntil(() -> !showsIn(cate.getView(), "海边日落") && showsIn(cate.getView(), "古城夜景"), WAIT));
        assertTrue(showsIn(cate.getView(), "山间徒步"));
        assertFalse(showsIn(cate.getView(), "街边小吃"));
    }

    // bloggers and AV actresses in their own lists; the type popup filters; a follow is kept by the stand-in.
    @Test
    public void bloggersListTypePopupAndFollow() {
        IndexActivity index = launch(IndexActivity.class);
        List<BloggerTabFragment> tabs = find(index, BloggerTabFragment.class);
        BloggerTabFragment bloggers = tabs.get(0);
        BloggerTabFragment actresses = tabs.get(1);
        assertTrue(runUntil(() -> showsIn(bloggers.getView(), "阿杰") && showsIn(actresses.getView(), "白石花"), WAIT));
        assertTrue(showsIn(bloggers.getView(), "小鱼"));
        assertFalse(showsIn(bloggers.getView(), "白石花"));
        assertFalse(showsIn(actresses.getView(), "阿杰"));
        assertEquals(View.GONE, actresses.getView().findViewById(R.id.ll_blogger_type).getVisibility());

        // the keyword box of the AV page searches actresses by name
        List<BloggersFragment> lists = find(index, BloggersFragment.class);
        assertTrue(settled(lists.get(0)) && settled(lists.get(1)));
        View library = find(index, VideoLibFragment.class).get(0).getView();
        ((ViewPager) library.findViewById(R.id.vp_content)).setCurrentItem(2, false);   // a swipe: the pager scrolls, the tab row follows
        EditText keyword = library.findViewById(R.id.cet_input_av);
        keyword.setText("七");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(runUntil(() -> !showsIn(actresses.getView(), "白石花"), WAIT));
        assertTrue(showsIn(actresses.getView(), "七海月"));

        // the type popup (video/anchorClassifyList) narrows the list to one type
        assertTrue(runUntil(() -> bloggers.pendingRequest != null, WAIT));
        bloggers.getView().findViewById(R.id.ll_blogger_type).performClick();
        assertTrue(bloggers.pendingRequest.isShowing());
        assertTrue(runUntil(() -> showsIn(bloggers.pendingRequest.getContentView(), "美食"), WAIT));
        clickItem(bloggers.pendingRequest.getContentView(), "美食");
        assertTrue(runUntil(() -> !showsIn(bloggers.getView(), "小鱼"), WAIT));
        assertTrue(showsIn(bloggers.getView(), "阿杰"));
        assertEquals("美食", ((TextView) bloggers.getView().findViewById(R.id.tv_type)).getText().toString());

        // follow from the list: the button turns, the stand-in keeps the follow and the fan count
        Subscriptions subscriber = new Subscriptions();
        EventBus.getDefault().register(subscriber);
        row(bloggers.getView(), "阿杰").findViewById(R.id.tv_follow).performClick();
        assertTrue(runUntil(() -> followed("100"), WAIT));
        assertEquals("6", blogger("100").getString("fans"));
        assertEquals("已订阅", ((TextView) row(bloggers.getView(), "阿杰").findViewById(R.id.tv_follow)).getText().toString());

        // a new keyword after the follow lists that keyword's actresses
        assertTrue(runUntil(() -> subscriber.count > 0, WAIT));   // the follow's answer is in
        assertTrue(settled(lists.get(1)));
        keyword.setText("白");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(runUntil(() -> showsIn(actresses.getView(), "白石花") && !showsIn(actresses.getView(), "七海月"), WAIT));
    }

    // a follow from the bloggers list posts EventSubscription, and the subscription list reloads.
    @Test
    public void followFromTheListUpdatesTheSubscriptionList() {
        MySubscriptionActivity subscriptions = launch(MySubscriptionActivity.class);
        runUntil(() -> server.state.logLines().contains("video/favoriteAnchorList ok"), WAIT);
        assertFalse(shows(subscriptions, "阿杰"));

        IndexActivity index = launch(IndexActivity.class);
        BloggerTabFragment bloggers = find(index, BloggerTabFragment.class).get(0);
        assertTrue(runUntil(() -> showsIn(bloggers.getView(), "阿杰"), WAIT));
        row(bloggers.getView(), "阿杰").findViewById(R.id.tv_follow).performClick();
        assertTrue(waitForText(subscriptions, "阿杰", WAIT));

        // a row's tap opens that blogger's page
        row(subscriptions.getWindow().getDecorView(), "阿杰").performClick();
        Intent page = nextStarted(subscriptions);
        assertEquals(PersonDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("100", page.getStringExtra("id"));
    }

    // the search home shows hot words and its ranking tabs; a search opens the results, which
    // list matches in five sorts with all/long/short chips and append a hot-word card.
    @Test
    public void searchHomeAndResults() {
        SearchHomeActivity home = launch(SearchHomeActivity.class);
        assertTrue(shows(home, "舞蹈"));
        assertTrue(shows(home, "本月最热"));
        assertTrue(waitForText(home, "橘猫睡觉", WAIT));

        EditText input = home.findViewById(R.id.cet_input);
        input.setText("旅行");
        home.findViewById(R.id.btn_search).performClick();
        Intent started = nextStarted(home);
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("旅行", started.getStringExtra("words"));

        SearchResultActivity result = launch(SearchResultActivity.class, started);
        CommonVideoFragment first = (CommonVideoFragment) result.getFragments().get(0);
        assertTrue(runUntil(() -> showsIn(first.getView(), "山间徒步"), WAIT));
        assertTrue(showsIn(first.getView(), "海边日落"));
        assertFalse(showsIn(first.getView(), "街边小吃"));
        assertEquals("海边日落", ((VideoItemBean) first.cvFragment.getAdapter().getData().get(0)).name);
        List<Object> items = first.cvFragment.getAdapter().getData();
        assertTrue(((VideoItemBean) items.get(items.size() - 1)).isHotWordsItem());

        assertTrue(settled(first.cvFragment));
        clickItem(first.getView().findViewById(R.id.rv_orders), "短视频");
        assertTrue(runUntil(() -> !showsIn(first.getView(), "山间徒步") && showsIn(first.getView(), "海边日落"), WAIT));

        // the "最新" tab lists the same matches newest first
        CommonVideoFragment newest = (CommonVideoFragment) result.getFragments().get(1);
        assertTrue(runUntil(() -> showsIn(newest.getView(), "古城夜景"), WAIT));
        assertEquals("山间徒步", ((VideoItemBean) newest.cvFragment.getAdapter().getData().get(0)).name);
    }

    // the history keeps the newest first, once each, at most ten, across starts.
    @Test
    public void searchHistoryOrderAndSize() {
        SearchHomeActivity home = launch(SearchHomeActivity.class);
        EditText input = home.findViewById(R.id.cet_input);
        List<String> words = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            words.add("词" + i);
        }
        words.add("词5");
        for (String word : words) {
            input.setText(word);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }

        HistoryStore.INSTANCE.setHistoryItems(null);   // a new start reads the preferences again
        SearchHomeActivity again = launch(SearchHomeActivity.class);
        RecyclerView history = again.findViewById(R.id.rv_hty);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_hty).getVisibility());
        assertEquals(Arrays.asList("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2"),
                again.getHistoryAdapter().getData());
        assertEquals(10, history.getAdapter().getItemCount());
    }

    // the blogger's page shows the info, the videos, follows, and opens a private chat.
    @Test
    public void bloggerProfile() {
        Intent intent = new Intent(context, PersonDetailActivity.class).putExtra("id", "100").putExtra("name", "阿杰");
        PersonDetailActivity page = launch(PersonDetailActivity.class, intent);
        TextView fans = page.findViewById(R.id.tv_subNum);
        assertTrue(runUntil(() -> "5".equals(fans.getText().toString()), WAIT));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_worksNum)).getText().toString());
        assertTrue(waitForText(page, "家常红烧肉", WAIT));
        assertFalse(shows(page, "海边日落"));

        TextView follow = page.findViewById(R.id.tv_doCollect);
        assertEquals("订阅", follow.getText().toString());
        follow.performClick();
        assertTrue(runUntil(() -> followed("100"), WAIT));
        assertEquals("已订阅", follow.getText().toString());

        page.findViewById(R.id.rl_msg).performClick();
        Intent chat = nextStarted(page);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());

        // one's own page hides the message and follow buttons
        Intent own = new Intent(context, PersonDetailActivity.class).putExtra("id", "1").putExtra("name", "小鱼");
        PersonDetailActivity mine = launch(PersonDetailActivity.class, own);
        assertTrue(runUntil(() -> mine.findViewById(R.id.tv_doCollect).getVisibility() == View.INVISIBLE, WAIT));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.rl_msg).getVisibility());
    }

    // the tag page shows the tag, its videos, and collects it into the user's tags.
    @Test
    public void tagPage() {
        Intent intent = new Intent(context, TagDetailActivity.class).putExtra("id", "1").putExtra("name", "1");
        TagDetailActivity page = launch(TagDetailActivity.class, intent);
        assertTrue(waitForText(page, "#旅行", WAIT));
        assertTrue(shows(page, "0人参与 · 46次播放"));
        assertTrue(waitForText(page, "古城夜景", WAIT));
        assertFalse(shows(page, "街边小吃"));

        TextView collect = page.findViewById(R.id.tv_doCollect);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertTrue(runUntil(() -> user.getJSONArray("tag_ids") != null && user.getJSONArray("tag_ids").contains("1"), WAIT));
        assertEquals("已收藏", collect.getText().toString());

        // the third tab ("排序") lists by its own order, the most played first
        page.findViewById(R.id.ll_sort).performClick();
        assertTrue(runUntil(() -> Arrays.asList("海边日落", "古城夜景", "山间徒步").equals(names(page, 2)), WAIT));
        // the first tab's popup re-sorts that tab
        page.findViewById(R.id.ll_orders).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        clickItem(popup.getContentView(), "收藏最多");
        assertTrue(runUntil(() -> Arrays.asList("海边日落", "山间徒步", "古城夜景").equals(names(page, 0)), WAIT));
        assertEquals("收藏最多", ((TextView) page.findViewById(R.id.tv_orders)).getText().toString());
    }

    /** The names of the videos that a page of the tag page lists, in order. */
    private static List<String> names(TagDetailActivity page, int position) {
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_content)).getAdapter();
        List<String> out = new ArrayList<>();
        for (Object item : ((CommonVideoFragment) pages.getCachedFragment(position)).cvFragment.getAdapter().getData()) {
            out.add(((VideoItemBean) item).name);
        }
        return out;
    }

    // the category page shows the category's description and only its videos.
    @Test
    public void categoryPage() {
        Intent intent = new Intent(context, CateDetailActivity.class).putExtra("id", "1").putExtra("name", "1");
        CateDetailActivity page = launch(CateDetailActivity.class, intent);
        assertTrue(waitForText(page, "山川湖海与城市夜色", WAIT));
        assertTrue(waitForText(page, "山间徒步", WAIT));
        assertFalse(shows(page, "橘猫睡觉"));
    }

    private boolean followed(String bloggerId) {
        synchronized (server.state) {
            return user.getJSONArray("follow_ids") != null && user.getJSONArray("follow_ids").contains(bloggerId);
        }
    }

    private JSONObject blogger(String userId) {
        for (int i = 0; i < server.state.bloggers.size(); i++) {
            if (userId.equals(server.state.bloggers.getJSONObject(i).getString("user_id"))) {
                return server.state.bloggers.getJSONObject(i);
            }
        }
        return null;
    }

    /** The fragments of a class anywhere under the activity, in the order they were added. */
    private static <T extends Fragment> List<T> find(FragmentActivity activity, Class<T> cls) {
        List<T> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), cls, out);
        return out;
    }

    private static <T extends Fragment> void collect(FragmentManager manager, Class<T> cls, List<T> out) {
        for (Fragment fragment : manager.getFragments()) {
            if (cls.isInstance(fragment)) {
                out.add(cls.cast(fragment));
            }
            collect(fragment.getChildFragmentManager(), cls, out);
        }
    }

    private static boolean showsIn(View root, String text) {
        return findText(root, text) != null;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static View row(View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no row shows " + text, view);
        return view;
    }

    private static void clickItem(View root, String text) {
        row(root, text).performClick();
        idle();
    }
}
