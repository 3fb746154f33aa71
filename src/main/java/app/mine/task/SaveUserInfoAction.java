/*
 * Stores a received UserInfoBean as the app-wide user info through MyApp.setUserInfo. A null bean
 * is skipped, so the previously stored info stays. The class holds no state, so the single
 * INSTANCE can be shared.
 */
package app.mine.task;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Save user info action.
 */
public final class SaveUserInfoAction extends Lambda<Unit> implements Function1<UserInfoBean, Unit> {

    public static final SaveUserInfoAction INSTANCE = new SaveUserInfoAction();

    public SaveUserInfoAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(UserInfoBean userInfoBean) {
        UserInfoBean userInfoBean2 = userInfoBean;
        if (userInfoBean2 != null) {
            MyApp.setUserInfo(userInfoBean2);
        }
        return Unit.INSTANCE;
    }
}
