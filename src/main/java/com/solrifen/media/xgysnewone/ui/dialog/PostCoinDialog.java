/*
 * Dialog fragment that, each time it starts, posts to the user/baseInfo endpoint through
 * ApiClient.requestHelper.doPostDefaults and expects the response as a UserInfoBean. A non-null
 * result is handled in UserInfoCallback, a null result ends the callback with Unit, and failures
 * go to the shared PostCoinErrorCallback. The fragment holds no fields of its own.
 */
package com.solrifen.media.xgysnewone.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.net.ApiClient;

import java.util.Objects;

public final class PostCoinDialog extends DialogFragment {
    public static final int defaultValue = 0;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        throw null;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onStart() {
        // Because the request is sent in onStart rather than once at creation, it is sent again
        // whenever the fragment restarts, for example when the dialog returns to the foreground.
        super.onStart();
        final class UserInfoCallback extends Lambda<Unit> implements Function1<UserInfoBean, Unit> {
            UserInfoCallback() {
                super(1);
            }

            @Override
            public Unit invoke(UserInfoBean userInfoBean) {
                // A null bean counts as no data, so the callback just returns Unit.
                if (userInfoBean != null) {
                    Objects.requireNonNull(PostCoinDialog.this);
                    throw null;
                }
                return Unit.INSTANCE;
            }
        }
        // Errors go to PostCoinErrorCallback, which ignores them. The trailing 484 is
        // passed straight through to doPostDefaults.
        ApiClient.requestHelper.doPostDefaults(ApiClient.companion, "user/baseInfo", UserInfoBean.class, null, new UserInfoCallback(), PostCoinErrorCallback.INSTANCE, false, false, null, false, 484);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
