/*
 * Builds the tag-picker fragment by copying SelectTagsActivity's static selectedTags and allTags
 * into SelectTagsFragment's static savedSelectedTags and savedTags, then constructing an empty
 * SelectTagsFragment that reads them. SelectTagsActivity.start must have set those statics before
 * this runs.
 */
package com.solrifen.media.xgysnewone.ui.index.medialib.child;

import com.solrifen.media.xgysnewone.bean.response.TagSubBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class FragmentFactory extends Lambda<SelectTagsFragment> implements Function0<SelectTagsFragment> {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public FragmentFactory() {
        super(0);
    }

    @Override
    public final SelectTagsFragment invoke() {
        SelectTagsActivity selectTagsActivity = SelectTagsActivity.instance;
        ArrayList<TagSubBean> arrayList = SelectTagsActivity.selectedTags;
        ArrayList<TagSubBean> arrayList2 = SelectTagsActivity.allTags;
        SelectTagsFragment.savedSelectedTags = arrayList;
        SelectTagsFragment.savedTags = arrayList2;
        return new SelectTagsFragment();
    }
}
