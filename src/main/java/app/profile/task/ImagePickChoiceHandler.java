/*
 * Acts on the chosen option of an image-source menu for the holder's activity. Choice 0 opens the
 * PictureSelector gallery for images with Glide as the loader and sends the picks to
 * LoginAvatarPickListener. Any other value requests the CAMERA permission and sends the outcome to
 * CameraPermissionCallback. Both listeners keep this handler so they can reach holder's activity
 * later.
 */
package app.profile.task;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import app.media.transfer.GlideImageLoader;
import com.tbruyelle.rxpermissions3.RxPermissions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The type Image pick choice handler.
 */
public final class ImagePickChoiceHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final VideoCateFragmentHolderE holder;

    public ImagePickChoiceHandler(VideoCateFragmentHolderE videoCateFragmentHolderE) {
        super(1);
        this.holder = videoCateFragmentHolderE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // For example, 0 picks from the gallery, while 1 or any other value takes the camera path.
        if (num.intValue() == 0) {
            // The listener reads only the first picked item.
            PictureSelector.create(this.holder.getActivity()).openGallery(PictureMimeType.ofImage()).imageEngine(GlideImageLoader.getInstance()).selectionMode(1).forResult(new LoginAvatarPickListener(this));
        } else {
            new RxPermissions(this.holder.getActivity()).request("android.permission.CAMERA").subscribe(new CameraPermissionCallback<>(this));
        }
        return Unit.INSTANCE;
    }
}
