/*
 * Hosts the tag picker. start stores the confirm callback, the preselected tags and the full tag
 * list in static fields, then launches the activity. FragmentFactory copies those lists into
 * SelectTagsFragment when getFragment is first read in initViews. initViews places the fragment in
 * fl_container, shows a selection counter in the title, and wires the search box so the search
 * key, the search icon and an emptied box all run filterTags. Confirming passes the fragment's
 * selected tags to the static onConfirm callback and closes the screen.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.TagSubBean;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.qunidayede.supportlibrary.utils.KeyboardUtils;
import com.qunidayede.supportlibrary.widget.ClearEditText;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class SelectTagsActivity extends BaseActivity {

    /**
     * These statics carry the picker's input and callback from start to the new activity instance.
     * Nothing here clears them when the screen closes, so each start overwrites them.
     */
    public static ArrayList<TagSubBean> allTags = null;

    /**
     * Defaults to the no-op callback until start supplies one.
     */
    public static Function1<? super ArrayList<TagSubBean>, Unit> onConfirm = DefaultConfirmCallback.INSTANCE;

    public static ArrayList<TagSubBean> selectedTags;

    public static final SelectTagsActivity instance = null;

    public HashMap _$_findViewCache;
    /**
     * Built lazily through FragmentFactory, so initViews, onConfirmSelection and filterTags all
     * work on the same fragment.
     */
    public final Lazy fragment$delegate = AppUtils.lazy(FragmentFactory.INSTANCE);

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Searches the activity's own hierarchy. A miss or a cached null searches again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_tags;
    }

    @Override
    public String getTitleText() {
        return "添加标签";
    }

    /** Opens the picker; [onConfirm] receives the chosen tags (at most 4). */
    public static final void start(Context context, Function1<? super ArrayList<TagSubBean>, Unit> onConfirm,
                                   ArrayList<TagSubBean> selectedTags, ArrayList<TagSubBean> allTags) {
        // The statics are assigned before startActivity because the new instance reads them
        // instead of Intent extras.
        SelectTagsActivity.onConfirm = onConfirm;
        SelectTagsActivity.selectedTags = selectedTags;
        SelectTagsActivity.allTags = allTags;
        context.startActivity(new Intent(context, SelectTagsActivity.class));
    }

    public final SelectTagsFragment getFragment() {
        return (SelectTagsFragment) this.fragment$delegate.getValue();
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, getFragment()).commit();
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_titleRight);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_titleRight");
        textView.setPadding(AppUtils.dp2px(this, 8.0f), AppUtils.dp2px(this, 4.0f), AppUtils.dp2px(this, 8.0f), AppUtils.dp2px(this, 4.0f));
        textView.setBackgroundResource(R.drawable.title_stroke_bg);
        // The counter shows the preselected count out of 4. For example, 2 tags give "2/4" plus a
        // suffix, and none gives a plain "0/4".
        ArrayList<TagSubBean> arrayList = selectedTags;
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            setTitleRightText(size + "/4完成");
        } else {
            setTitleRightText(size + "/4");
        }
        ((ClearEditText) _$_findCachedViewById(R.id.cet_input_searchtag)).setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is the keyboard's search action
                if (actionId == 3) {
                    // The keyboard is hidden before filtering. Returning false leaves the action
                    // unconsumed, so default editor handling still runs.
                    KeyboardUtils.hideKeyboard((ClearEditText) SelectTagsActivity.this._$_findCachedViewById(R.id.cet_input_searchtag));
                    filterTags(SelectTagsActivity.this);
                }
                return false;
            }
        });
        ((ClearEditText) _$_findCachedViewById(R.id.cet_input_searchtag)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box refilters here, which restores the full list. Typing itself
                // does not filter until the search key or icon is used.
                if (String.valueOf(editable).equals("")) {
                    filterTags(SelectTagsActivity.this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The search icon is GONE while the box has text and VISIBLE when it is empty. A
                // null charSequence fails the check below.
                ImageView imageView = (ImageView) SelectTagsActivity.this._$_findCachedViewById(R.id.iv_doSearch);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_doSearch");
                Integer valueOf = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
                Intrinsics.checkNotNull(valueOf);
                imageView.setVisibility(valueOf.intValue() > 0 ? 8 : 0);
            }
        });
        // Taps on the icon go through AppUtils.throttleClick before running filterTags.
        AppUtils.throttleClick((ImageView) _$_findCachedViewById(R.id.iv_doSearch), 0L, view -> {
            filterTags(this);
            return Unit.INSTANCE;
        }, 1);
        ClearEditText clearEditText = (ClearEditText) _$_findCachedViewById(R.id.cet_input_searchtag);
        Intrinsics.checkNotNullExpressionValue(clearEditText, "cet_input_searchtag");
        // If the box already holds text when the views are set up, it is cleared. setText fires
        // the watcher's empty-text filter at once, and the posted Runnable filters again 400 ms
        // later on the main thread.
        if (!Intrinsics.areEqual(String.valueOf(clearEditText.getText()), "")) {
            ((ClearEditText) _$_findCachedViewById(R.id.cet_input_searchtag)).setText("");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public final void run() {
                    filterTags(SelectTagsActivity.this);
                }
            }, 400);
        }
    }

    @Override
    public void onConfirmSelection() {
        // An empty selection shows a toast and keeps the screen open. Otherwise the callback
        // receives the list before onBackPressed closes the activity.
        ArrayList<TagSubBean> arrayList = getFragment().getSelectedTags();
        if (arrayList.size() > 0) {
            onConfirm.invoke(arrayList);
            onBackPressed();
            return;
        }
        AppUtils.showToast("请选择标签");
    }

    /**
     * Matching is a case-sensitive substring test on each tag's name. For example, with tags
     * "Action" and "Drama", the query "a" keeps only "Drama". Matches collect in the fragment's
     * reusable getEmptyList buffer, which is cleared first so earlier results don't carry over.
     */
    public static final void filterTags(SelectTagsActivity selectTagsActivity) {
        if (selectTagsActivity.getFragment() != null) {
            SelectTagsFragment fragment = selectTagsActivity.getFragment();
            ClearEditText clearEditText = (ClearEditText) selectTagsActivity._$_findCachedViewById(R.id.cet_input_searchtag);
            Intrinsics.checkNotNullExpressionValue(clearEditText, "cet_input_searchtag");
            Editable text = clearEditText.getText();
            // A null Editable is treated as an empty query.
            String obj = (text == null || (text.toString()) == null) ? "" : text.toString();
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(obj, "tagcontent");
            if (obj.equals("")) {
                // An empty query shows the fragment's full tag list again.
                fragment.getAdapter().setNewData(fragment.getTagList());
                return;
            }
            if (fragment.getEmptyList().size() > 0) {
                fragment.getEmptyList().clear();
            }
            ArrayList<TagSubBean> tagList = fragment.getTagList();
            // A null tag list, or a tag with a null name, fails these checks instead of being
            // skipped.
            Intrinsics.checkNotNull(tagList);
            for (TagSubBean tagSubBean : tagList) {
                String str = tagSubBean.name;
                Intrinsics.checkNotNullExpressionValue(str, "tag.name");
                if (str.contains(obj)) {
                    fragment.getEmptyList().add(tagSubBean);
                }
            }
            if (fragment.getEmptyList().size() > 0) {
                fragment.getAdapter().setNewData(fragment.getEmptyList());
                return;
            }
            // When nothing matches, the adapter is cleared and the view_no_data2 empty layout is
            // shown.
            fragment.getAdapter().setNewData(null);
            fragment.getAdapter().setEmptyView(R.layout.view_no_data2);
        }
    }
}
