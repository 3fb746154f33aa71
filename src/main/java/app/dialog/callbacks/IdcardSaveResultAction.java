/*
 * Finishes the ID card save once the permission outcome is known. On success it renders the
 * dialog's base layout to a bitmap, stores it in the gallery and shows a success toast. Otherwise
 * it shows an error toast.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import es.dmoral.toasty.Toasty;

import com.solrifen.media.xgysnewone.R;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdcardSaveResultAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final IdcardSaveAction saveAction;

    public IdcardSaveResultAction(IdcardSaveAction saveAction) {
        super(1);
        this.saveAction = saveAction;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // Unboxing here throws NullPointerException if a null Boolean is passed.
        boolean b = granted;
        Context ctx = this.saveAction.dialog.getContext();
        if (b) {
            View baseLayout = this.saveAction.dialog.getContentView().findViewById(R.id.llBaseLayout);
            Bitmap bitmap = AppUtils.viewToBitmap(baseLayout);
            AppUtils.saveImageToGallery(ctx, bitmap, "CylaLin_xgys_idcard");
            if (ctx != null)
                Toasty.success(ctx, "保存成功").show();
        } else if (ctx != null)
            Toasty.error(ctx, "没有权限").show();
        // This runs on both paths, so the dialog closes whether or not the image was saved.
        this.saveAction.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
