/*
 * Toggles the blogger type dropdown under the type label. A tap while the popup is showing
 * dismisses it; otherwise the popup's list is first synced to the fragment's selected type and the
 * popup is then shown. The LinearLayout passed in is not read: only the fragment's popup, selected
 * type and cached label are used.
 */
package app.index.lib.callbacks;

import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.dialog.callbacks.TypePopupWindow;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.BloggerTypeBean;
import com.solrifen.media.xgysnewone.ui.dialog.TypeAdapter;
import com.solrifen.media.xgysnewone.ui.index.lib.BloggerTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypePopupToggleHandler extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final BloggerTabFragment fragment;

    public TypePopupToggleHandler(BloggerTabFragment bloggerTabFragment) {
        super(1);
        this.fragment = bloggerTabFragment;
    }

    @Override
    public Unit invoke(LinearLayout obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        PopupWindow popupWindow = this.fragment.pendingRequest;
        // If no popup exists yet, control goes to the else branch, where each step null-checks it
        // and does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            PopupWindow shownPopup = this.fragment.pendingRequest;
            if (shownPopup != null) {
                shownPopup.dismiss();
            }
        } else {
            BloggerTabFragment bloggerTabFragment = this.fragment;
            TypePopupWindow typePopupWindow = bloggerTabFragment.pendingRequest;
            if (typePopupWindow != null) {
                BloggerTypeBean selectedType = bloggerTabFragment.selectedType;
                // A type must be selected before the popup opens; if none is, this throws an
                // UninitializedPropertyAccessException and the popup is not shown.
                if (selectedType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("curBloggerType");
                    throw null;
                }
                // Mark the current type in the list before the popup is shown
                TypeAdapter typeAdapter = typePopupWindow.typeAdapter;
                typeAdapter.selected = selectedType;
                typeAdapter.notifyDataSetChanged();
            }
            BloggerTabFragment bloggerTabFragment2 = this.fragment;
            PopupWindow popupToShow = bloggerTabFragment2.pendingRequest;
            if (popupToShow != null) {
                // showAsDropDown places the popup below the label, aligned with its bottom-left
                // corner.
                popupToShow.showAsDropDown((TextView) bloggerTabFragment2.findCachedView(R.id.tv_type));
            }
        }
        return Unit.INSTANCE;
    }
}
