/*
 * Lists the user's chat conversations in a paged list and opens a chat screen on tap. The base
 * list fragment calls requestPage with its current page, the fetched MsgListBean rows go to
 * setData, and convertItem binds them row by row; either answer also ends the host activity's
 * loading dialog. Taps on a row or on a child view both end in onItemChildClick, which starts
 * ChatDetailActivity in one of two ways depending on isService. findCachedView keeps looked-up
 * views in viewCache, which onDestroyView empties.
 */
package com.solrifen.media.xgysnewone.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrifen.media.xgysnewone.bean.response.MsgListBean;
import com.solrifen.media.xgysnewone.core.BaseListFragment;
import com.qunidayede.supportlibrary.core.view.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.net.ApiClient;
import com.qunidayede.supportlibrary.image.GlideRequest;
import com.qunidayede.supportlibrary.image.GlideRequests;
import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;
import com.solrifen.media.xgysnewone.R;
public final class MessageListFragment extends BaseListFragment {

    /**
     * Maps a view id to the View found for it; created on first lookup and cleared with the
     * fragment's view.
     */
    public HashMap viewCache;

    @Override
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // On a miss the id is looked up in the current view and the result is stored even when it
        // is null, so a null entry is looked up again next time. With no view yet, null is
        // returned and nothing is cached.
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_list;
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, Object obj) {
        // Rows arrive from the base adapter as Object, and each one is taken to be a MsgListBean.
        MsgListBean msgListBean = (MsgListBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(msgListBean, "item");
        GlideRequests requests = AppUtils.glideWith(this);
        String str = msgListBean.headico;
        if (str == null) {
            str = "";
        }
        // The avatar uses the avatar style of the app's GlideRequest, and a null headico becomes
        // an empty string.
        RequestBuilder builder = ((com.bumptech.glide.RequestManager) requests).asDrawable();
        builder.load(str);
        ((GlideRequest) builder).avatarStyle().into((ImageView) baseViewHolder.getView(R.id.civ_head));
        String str2 = msgListBean.nickname;
        baseViewHolder.setText(R.id.tv_name, str2 != null ? str2 : "");
        String str3 = msgListBean.user_id;
        // tv_gf is hidden only when user_id parses as a number above zero. For example "15" hides
        // it, while "0", "-3", "abc", null or empty leave it shown, because a failed parse leaves
        // z false.
        boolean z = false;
        if (!TextUtils.isEmpty(str3)) {
            try {
                Intrinsics.checkNotNull(str3);
                if (Double.parseDouble(str3) > 0.0d) {
                    z = true;
                }
            } catch (Exception unused) {
            }
        }
        baseViewHolder.setGone(R.id.tv_gf, z);
        // A null or empty content shows the placeholder text instead.
        baseViewHolder.setText(R.id.tv_contentPre, TextUtils.isEmpty(msgListBean.content) ? "暂无消息" : msgListBean.content);
    }

    @Override
    public Job requestPage() {
        ApiClient.RequestHelper requestHelper = ApiClient.companion;
        HashMap hashMap = new HashMap();
        // The base fragment's page counter decides which page of message/list is requested.
        hashMap.put("page", String.valueOf(this.page));
        final class SuccessCallback extends Lambda<Unit> implements Function1<List<? extends MsgListBean>, Unit> {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Unit invoke(List<? extends MsgListBean> list) {
                MessageListFragment.this.setData(list);
                hideHostLoading();
                return Unit.INSTANCE;
            }
        }
        final class ErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
            ErrorCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Exception e) {
                Intrinsics.checkNotNullParameter(e, "it");
                // A failed request shows the base list's error state and still closes the host's
                // loading dialog, so the dialog ends on either outcome.
                MessageListFragment.this.showLoadError();
                hideHostLoading();
                return Unit.INSTANCE;
            }
        }
        // Both callbacks are passed to ApiClient's launcher, and the Job it returns goes back to
        // the base list.
        return ApiClient.RequestHelper.launchRequest(requestHelper, "message/list", MsgListBean.class, hashMap, new SuccessCallback(), new ErrorCallback(), false, false, null, 224);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view, so they are dropped after the base
        // teardown; the next findCachedView fills the cache again from the new view.
        clearViewCache();
    }

    /** ChatCenterActivity shows its loading dialog while the list loads; the answer ends it. */
    private void hideHostLoading() {
        // Only a host that is a BaseActivity has a loading dialog to close; any other host is left
        // alone.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    /** A tap on a row opens its conversation, as a tap on a child view does. */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        onItemChildClick(baseQuickAdapter, view, i2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The base handling runs first, then the row's bean is read by position from the adapter's
        // data.
        super.onItemChildClick(baseQuickAdapter, view, i2);
        MsgListBean msgListBean = (MsgListBean) baseQuickAdapter.getData().get(i2);
        // Service rows open the chat with the head icon passed along, and other rows open it with
        // id and nickname only. In both cases null fields become empty strings.
        if (msgListBean.isService()) {
            ChatDetailActivity.Companion companion = ChatDetailActivity.align;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String str = msgListBean.user_id;
            if (str == null) {
                str = "";
            }
            String str2 = msgListBean.nickname;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = msgListBean.headico;
            companion.launchWithHeadIcon(requireContext, str, str2, str3 != null ? str3 : "");
            return;
        }
        ChatDetailActivity.Companion companion2 = ChatDetailActivity.align;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        String str4 = msgListBean.user_id;
        if (str4 == null) {
            str4 = "";
        }
        String str5 = msgListBean.nickname;
        if (str5 == null) {
            str5 = "";
        }
        ChatDetailActivity.Companion.launch(companion2, requireContext2, str4, str5, (String) null, (String) null, 24);
    }
}
