/*
 * Lets the user pick up to four topic tags from a list. The list starts as a copy of the static
 * savedTags and the selection as a copy of savedSelectedTags. requestData shows that copy at once,
 * then fetches tags from video/worksInfo; on success it refills the list and hands the result to
 * the base list fragment. Each click toggles a tag by id, refreshes the rows and updates the count
 * text on a hosting SelectTagsActivity. Each row shows its selected state, the tag's stats and a
 * strip of overlapping participant avatars.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.TagSubBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.net.ApiClient;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;
public final class SelectTagsFragment extends BaseListFragment {
    /**
     * Lazily created map from view id to found view, emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * These static lists are read only through TagListSupplier; null means no tags. The fragment's
     * own lists are copies, so edits here never change these.
     */
    public static ArrayList<TagSubBean> savedTags = null;
    public static ArrayList<TagSubBean> savedSelectedTags = null;

    /**
     * Each lazy list is built on first access and then kept for the fragment's life, so every
     * getter returns the same list object.
     */
    public final Lazy selectedTags$delegate = AppUtils.lazy(TagListSupplier.PRESET);
    public final Lazy tagList$delegate = AppUtils.lazy(TagListSupplier.AVAILABLE);
    public final Lazy emptyList$delegate = AppUtils.lazy(TagListSupplier.EMPTY);
    /**
     * One parameter map is reused across requests; only its page entry is written here.
     */
    public final Lazy requestParams$delegate = AppUtils.lazy(ParamsFactory.INSTANCE);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        super.onItemClick(adapter, view, i);
        // Position i indexes the adapter's current data, which is the list the row was bound from.
        TagSubBean tagSubBean = (TagSubBean) adapter.getData().get(i);
        // Selection is matched by id, not object identity, so a tag fetched again from the server
        // still counts as selected when a preset copy has the same id.
        if (isSelected(tagSubBean)) {
            boolean found = false;
            Iterator<TagSubBean> it = getSelectedTags().iterator();
            int index = 0;
            // Linear search for the position of the first selected tag with the same id; index
            // ends at -1 when none matches.
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                if (TextUtils.equals(it.next().id, tagSubBean.id)) {
                    break;
                } else {
                    index++;
                }
            }
            if (index >= 0) {
                found = true;
            }
            if (found) {
                getSelectedTags().remove(index);
            }
            // Every row is refreshed because both the clicked row and the counts changed.
            getAdapter().notifyDataSetChanged();
        } else if (getSelectedTags().size() >= 4) {
            AppUtils.showToast("最多选择4个!");
        } else {
            getSelectedTags().add(tagSubBean);
            getAdapter().notifyDataSetChanged();
        }
        // The text update runs after every branch, the refused one included, so the label always
        // mirrors the current count.
        FragmentActivity activity = getActivity();
        if (activity instanceof SelectTagsActivity) {
            // Example: two selected gives "2/4" followed by the done marker, while none selected
            // gives just "0/4".
            if (getSelectedTags().size() > 0) {
                ((SelectTagsActivity) activity).setRightText(getSelectedTags().size() + "/4完成");
            } else {
                ((SelectTagsActivity) activity).setRightText(getSelectedTags().size() + "/4");
            }
        }
    }

    @Override
    public Job requestData() {
        // The saved tags go into the adapter before the request, so the list is not empty while
        // loading.
        showLoadingDialog("Loading...", true);
        getAdapter().setNewData(getTagList());
        ((HashMap) this.requestParams$delegate.getValue()).put("page", String.valueOf(page));
        // flag 224 leaves the last three arguments at their defaults
        return ApiClient.Companion.requestList$default(ApiClient.Companion, "video/worksInfo", TagSubBean.class, (HashMap) this.requestParams$delegate.getValue(), new OnSuccess(), new OnError(), false, false, null, 224);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Returns true when any selected tag has the same id. TextUtils.equals treats two null ids as
     * equal, so a tag with a null id matches any selected tag with a null id.
     */
    public final boolean isSelected(TagSubBean tagSubBean) {
        Iterator<TagSubBean> it = getSelectedTags().iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(((TagSubBean) it.next()).id, tagSubBean.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list backing the adapter, cleared and refilled by OnSuccess.
     */
    public final ArrayList<TagSubBean> getTagList() {
        return (ArrayList) this.tagList$delegate.getValue();
    }

    /**
     * Returns the same empty list on every call, kept by its lazy holder.
     */
    public final ArrayList<TagSubBean> getEmptyList() {
        return (ArrayList) this.emptyList$delegate.getValue();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.lib_item_select_tag;
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object obj) {
        // The check icon and the row container share the selected state, so the layout's selectors
        // can style both.
        ImageView img_check = (ImageView) holder.getView(R.id.iv_userCheck);
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.ll_item);
        img_check.setVisibility(View.VISIBLE);
        img_check.setSelected(isSelected((TagSubBean) obj));
        constraintLayout.setSelected(isSelected((TagSubBean) obj));
        // The name is shown with a leading '#', so a tag named "travel" shows as "#travel".
        StringBuilder sb = new StringBuilder();
        sb.append('#');
        sb.append(((TagSubBean) obj).name);
        holder.setText(R.id.tvName_Task, sb.toString());
        // Example: fans 12 and play_num 300 give "12人参与 · 300次播放".
        holder.setText(R.id.tv_desc, ((TagSubBean) obj).fans + "人参与 · " + ((TagSubBean) obj).play_num + "次播放");
        RecyclerView avatarRcv = (RecyclerView) holder.getView(R.id.rcv_virtual_gift);
        avatarRcv.setNestedScrollingEnabled(false);
        // users is stored as the view's tag on every bind because a recycled row keeps its
        // decoration, and the decoration reads this tag to learn the current avatar count.
        avatarRcv.setTag(((TagSubBean) obj).users);
        RecyclerView.Adapter adapter = avatarRcv.getAdapter();
        // The layout manager, decoration and adapter are set up once for each RecyclerView; later
        // binds to a recycled row only swap the data.
        if (adapter == null) {
            // Orientation 0 is horizontal, so the avatars sit in one row.
            avatarRcv.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
            // This guard keeps a second decoration from stacking its offsets.
            if (avatarRcv.getItemDecorationCount() == 0) {
                avatarRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                        int childLayoutPosition;
                        super.getItemOffsets(rect, view, recyclerView, state);
                        List<TagSubBean.UserBean> tag = (List) avatarRcv.getTag();
                        // Example: with three users, positions 0 and 1 get a right offset of -10dp
                        // and position 2 gets none; with one user or no tag there is no offset.
                        int size = tag != null ? tag.size() : 0;
                        // every avatar but the last overlaps the next one
                        if (size <= 1 || (childLayoutPosition = recyclerView.getChildLayoutPosition(view)) == size - 1) {
                            return;
                        }
                        rect.right = AppUtils.dp2px(SelectTagsFragment.this.requireContext(), -10.0f);
                    }
                });
            }
            // The adapter made here stays on this RecyclerView, so the cast below always sees a
            // BaseQuickAdapter.
            adapter = new UserAvatarAdapter(R.layout.lib_item_user_avatar);
            avatarRcv.setAdapter(adapter);
        }
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
        List<TagSubBean.UserBean> list = ((TagSubBean) obj).users;
        // Replaces the avatars left by the previous tag bound to this recycled row.
        baseQuickAdapter.setNewData(list);
    }

    /**
     * Creates a new empty parameter map; the fragment calls it once, through its lazy holder.
     */
    public static final class ParamsFactory extends Lambda<HashMap<String, String>> implements Function0<HashMap<String, String>> {
        public static final ParamsFactory INSTANCE = new ParamsFactory();

        public ParamsFactory() {
            super(0);
        }

        @Override
        public HashMap<String, String> invoke() {
            return new HashMap<>();
        }
    }

    /**
     * One supplier class serves three lists, chosen by type: 0 copies savedTags, 1 is empty and 2
     * copies savedSelectedTags. Each call returns a new list, so the fragment owns its lists and
     * can change them.
     */
    public static final class TagListSupplier extends Lambda<ArrayList<TagSubBean>> implements Function0<ArrayList<TagSubBean>> {
        public static final TagListSupplier AVAILABLE = new TagListSupplier(0);
        public static final TagListSupplier EMPTY = new TagListSupplier(1);
        public static final TagListSupplier PRESET = new TagListSupplier(2);
        public final int type;

        public TagListSupplier(int i) {
            super(0);
            this.type = i;
        }

        @Override
        public final ArrayList<TagSubBean> invoke() {
            int i = this.type;
            if (i == 0) {
                ArrayList<TagSubBean> arrayList = new ArrayList<>();
                // A null static list yields an empty list.
                Iterable iterable = SelectTagsFragment.savedTags;
                if (iterable != null) {
                    for (Object obj : iterable) {
                        arrayList.add((TagSubBean) obj);
                    }
                }
                return arrayList;
            } else if (i == 1) {
                return new ArrayList<>();
            } else {
                if (i != 2) {
                    // The three constants use only types 0, 1 and 2.
                    throw null;
                }
                ArrayList<TagSubBean> arrayList2 = new ArrayList<>();
                ArrayList<TagSubBean> mutableList = SelectTagsFragment.savedSelectedTags;
                if (mutableList != null) {
                    for (TagSubBean tagSubBean : mutableList) {
                        arrayList2.add(tagSubBean);
                    }
                }
                return arrayList2;
            }
        }
    }

    public final ArrayList<TagSubBean> getSelectedTags() {
        return (ArrayList) this.selectedTags$delegate.getValue();
    }

    private final class OnSuccess extends Lambda<Unit> implements Function1<List<? extends TagSubBean>, Unit> {
        public OnSuccess() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends TagSubBean> list) {
            List<? extends TagSubBean> list2 = list;
            // The loading dialog is closed first, in both the success and the error callback.
            SelectTagsFragment.this.hideLoadingDialog();
            // The loaded tags replace the saved ones, so a search filters what is shown.
            SelectTagsFragment.this.getTagList().clear();
            // A null result leaves the tag list empty.
            if (list2 != null) SelectTagsFragment.this.getTagList().addAll(list2);
            // Passes the fetched list to the base list fragment for display.
            SelectTagsFragment.this.setData(list2);
            return Unit.INSTANCE;
        }
    }

    private final class OnError extends Lambda<Unit> implements Function1<Exception, Unit> {
        public OnError() {
            super(1);
        }

        @Override
        public Unit invoke(Exception exc) {
            SelectTagsFragment.this.hideLoadingDialog();
            // On failure the base fragment's load-error display is shown.
            SelectTagsFragment.this.showLoadError();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here means views cached from a destroyed view are not returned for
        // the next one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists, or after it is gone, there is nothing to search, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null result is cached as well, but get then returns null, so the next lookup
            // searches again.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
