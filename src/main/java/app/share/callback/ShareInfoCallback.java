/*
 * Applies a fetched ShareInfoBean to ShareActivity: it stores the bean on the activity, fills the
 * tips and invite-count text views, and hands the link list to the lazily created LinkAdapter. A
 * null result leaves both the screen and shareInfo unchanged.
 */
package app.share.callback;

import android.widget.TextView;

import app.helper.DialogUtils;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.ShareInfoBean;
import com.solrifen.media.xgysnewone.ui.share.ShareActivity;
import com.solrifen.media.xgysnewone.ui.share.LinkAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ShareInfoCallback extends Lambda implements Function1 {
    public final ShareActivity activity;

    public ShareInfoCallback(ShareActivity shareActivity) {
        super(1);
        this.activity = shareActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ShareInfoBean shareInfoBean = (ShareInfoBean) obj;
        if (shareInfoBean != null) {
            ShareActivity shareActivity = this.activity;
            shareActivity.shareInfo = shareInfoBean;
            TextView textView = (TextView) shareActivity.findCachedView(R.id.tv_tips);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_tips");
            // A missing share_tips is shown as empty text instead of passing null to setText.
            String str = shareInfoBean.share_tips;
            if (str == null) {
                str = "";
            }
            textView.setText(str);
            TextView textView2 = (TextView) shareActivity.findCachedView(R.id.tv_shareNum);
            // DialogUtils receives the view, its name for the null check, the prefix "已邀请：",
            // share_num and the suffix "人", and builds the count text from them.
            DialogUtils.appendAndSetText(DialogUtils.startText(textView2, "tv_shareNum", "已邀请："), shareInfoBean.share_num, "人", textView2);
            ((LinkAdapter) shareActivity.linkAdapter.getValue()).setNewData(shareInfoBean.share_link);
        }
        return Unit.INSTANCE;
    }
}
