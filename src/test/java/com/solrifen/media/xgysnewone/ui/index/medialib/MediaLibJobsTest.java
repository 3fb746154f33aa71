/*
 * Tests the library tab and the three screens it opens: liked videos, bought videos, watch history
 * and collected tags. Each test first writes the signed-in user's lists into the server state,
 * holding the server state's lock while it does so. It then launches the screen and waits until
 * the expected titles load, because the lists arrive asynchronously. Where a row or entry is
 * tapped, the test checks which activity the tap starts. The helpers rowOf and pageShows are
 * shared by these tests.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.solrifen.media.xgysnewone.ui.mine.log.BuiesActivity;
import com.solrifen.media.xgysnewone.ui.movie.MovieDetailsActivity;
import com.solrifen.media.xgysnewone.ui.search.CommonVideoFragment;
import com.solrifen.media.xgysnewone.ui.search.TagDetailActivity;

import org.junit.Before;
import org.junit.Test;

import standin.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My library tab, its loved and unlocked lists, the watch history and the collected tags. */
public class MediaLibJobsTest extends StandInTest {
    /**
     * The server record of user "1", as returned by signIn. The tests change its id lists and
     * history so that the screens have something to load.
     */
    private JSONObject user;

    @Before
    public void signInTheSeedUser() {
        // The app's system info is built from a copy of the server's, with the "notice" key
        // removed, so the bean given to MyApp has no notice. The copy is round-tripped through
        // JSON text into a SystemInfoBean.
        JSONObject info = (JSONObject) server.state.systemInfo.clone();
        info.remove("notice");
        MyApp.setSystemInfo(JSON.parseObject(info.toJSONString(), SystemInfoBean.class));
        user = signIn("1");
    }

    /** The list row that holds the view (the child of the RecyclerView). */
    static View rowOf(View view) {
        // Climbs the parent chain until the parent is a RecyclerView, so the view must sit inside
        // one. For a view outside any RecyclerView, the parent eventually becomes null and the
        // cast and next getParent call fail.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static boolean pageShows(Fragment page, String text) {
        View view = page.getView();
        // Returns false, rather than failing, while the fragment has no view yet. This lets
        // runUntil keep polling until the page is created.
        return view != null && findText(view, text) != null;
    }

    @Test
    public void aLovedVideoAppearsInTheLovedPageOfTheLibraryTabAndOpensOnTap() {
        // The server's state is only changed while holding its monitor, the same lock
        // savedAccountReported in the Mine tests takes to read it.
        synchronized (server.state) {
            Catalog.toggle(user, "love_ids", "102");
        }
        IndexActivity index = launch(IndexActivity.class);
        index.findViewById(R.id.rb_image).performClick();
        idle();
        MediaLibFragment lib = null;
        // The library fragment is found by type among the activity's fragments. If none matches,
        // lib stays null and the next assertion fails.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaLibFragment) {
                lib = (MediaLibFragment) f;
            }
        }
        assertNotNull(lib);
        // The loved page is expected at child index 0 and the unlocked page at index 1. The checks
        // below depend on this order.
        Fragment loved = lib.getChildFragmentManager().getFragments().get(0);
        Fragment unlocked = lib.getChildFragmentManager().getFragments().get(1);
        assertTrue(loved instanceof CommonVideoFragment);
        // The loved list loads asynchronously, so this polls for up to 10 seconds. Only video 102
        // was loved, so one title must show and another must not. The unlocked page must not show
        // it either, because nothing was bought.
        assertTrue(runUntil(() -> pageShows(loved, "古城夜景"), 10_000));
        assertFalse("only loved videos", pageShows(loved, "海边日落"));
        assertFalse("nothing bought", pageShows(unlocked, "古城夜景"));

        TextView title = findText(loved.getView(), "古城夜景");
        // The tap goes to the row's llVideo view, found from the title's row, not to the title
        // itself.
        rowOf(title).findViewById(R.id.llVideo).performClick();
        idle();
        Intent next = nextStarted(index);
        assertNotNull(next);
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The history and collected-tags entries on the library page each start their own
        // activity.
        lib.getView().findViewById(R.id.ll_history).performClick();
        assertEquals(HistoryVideoActivity.class.getName(), nextStarted(index).getComponent().getClassName());
        lib.getView().findViewById(R.id.ll_tagCollect).performClick();
        assertEquals(CollectedTagsActivity.class.getName(), nextStarted(index).getComponent().getClassName());
    }

    @Test
    public void aBoughtVideoAppearsInTheUnlockedList() {
        synchronized (server.state) {
            // Adds id 104 straight to the user's bought ids instead of toggling it, then expects
            // only that video's title in the bought list.
            Catalog.ids(user, "buy_ids").add("104");
        }
        BuiesActivity buies = launch(BuiesActivity.class);
        assertTrue(waitForText(buies, "家常红烧肉", 10_000));
        assertFalse(shows(buies, "街边小吃"));
    }

    @Test
    public void aWatchedVideoAppearsInTheHistoryUnderItsCanvas() {
        synchronized (server.state) {
            JSONArray history = new JSONArray();
            // Two history entries are added: 105 of type free and 102 of type vip. The screen must
            // list both titles and no other.
            history.add(JSON.parseObject("{\"id\":\"105\",\"type\":\"free\",\"time\":\"20\",\"at\":\"2024-06-02 10:00:00\"}"));
            history.add(JSON.parseObject("{\"id\":\"102\",\"type\":\"vip\",\"time\":\"30\",\"at\":\"2024-06-01 10:00:00\"}"));
            user.put("history", history);
        }
        HistoryVideoActivity activity = launch(HistoryVideoActivity.class);
        assertTrue(waitForText(activity, "橘猫睡觉", 10_000));
        assertTrue(shows(activity, "古城夜景"));
        assertFalse(shows(activity, "海边日落"));
        HistoryVideoFragment history = (HistoryVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waits until the history page's inner video fragment reports that it has finished loading
        // before the tab is switched.
        assertTrue(settled(history.getCvFragment()));

        findText(activity.getWindow().getDecorView(), "长视频").performClick();
        // After that tab is tapped, the free entry (105) drops out and the vip entry (102) stays.
        assertTrue(runUntil(() -> !shows(activity, "橘猫睡觉") && shows(activity, "古城夜景"), 10_000));
    }

    @Test
    public void aCollectedTagAppearsInTheTagListAndOpensItsPage() {
        synchronized (server.state) {
            // Collecting tag 3 must put one tag in the list and leave the other out. Tapping that
            // row starts the tag's detail activity.
            Catalog.toggle(user, "tag_ids", "3");
        }
        CollectedTagsActivity activity = launch(CollectedTagsActivity.class);
        assertTrue(waitForText(activity, "#萌宠", 10_000));
        assertFalse(shows(activity, "#旅行"));

        rowOf(findText(activity.getWindow().getDecorView(), "#萌宠")).performClick();
        idle();
        Intent next = nextStarted(activity);
        assertNotNull(next);
        assertEquals(TagDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
