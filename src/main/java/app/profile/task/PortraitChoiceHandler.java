/*
 * Acts on the answer to a portrait choice shown on the owner's host activity. true opens
 * AvatarActivity. false lets only a VIP user, judged by MyApp.getUserInfo().getIsVipUser(), pick
 * one gallery image, whose result goes to UpdateUserPickListener. Every other user gets a
 * PortraitUpTipsDialog, whose answer is handled by VipCheckHandler.
 */
package app.profile.task;

import android.content.Context;
import android.content.Intent;

import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.ui.dialog.PortraitUpTipsDialog;
import com.solrifen.media.xgysnewone.ui.settings.AvatarActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import app.media.transfer.GlideImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Portrait choice handler.
 */
public final class PortraitChoiceHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final HomeFragmentHolderD owner;

    public PortraitChoiceHandler(HomeFragmentHolderD homeFragmentHolderD) {
        super(1);
        this.owner = homeFragmentHolderD;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            Context context = this.owner.host;
            context.startActivity(new Intent(context, AvatarActivity.class));
        } else {
            UserInfoBean userInfo = MyApp.getUserInfo();
            // A null userInfo counts as non-VIP, so the tips dialog is shown instead of the
            // picker.
            if (userInfo != null && userInfo.getIsVipUser()) {
                PictureSelector.create(this.owner.host).openGallery(PictureMimeType.ofImage()).imageEngine(GlideImageLoader.getInstance()).selectionMode(1).forResult(new UpdateUserPickListener(this));
            } else {
                // The tag names this dialog in the host's support fragment manager.
                new PortraitUpTipsDialog(new VipCheckHandler(this)).show(this.owner.host.getSupportFragmentManager(), "PortraitUpTipsDialog");
            }
        }
        return Unit.INSTANCE;
    }
}
