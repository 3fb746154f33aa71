/*
 * Button action that only shows a fixed toast through AppUtils and returns Unit. It keeps no
 * state, so the single INSTANCE serves every button it is attached to, and the button argument is
 * ignored.
 */
package app.dialog.callbacks;

import com.solrifen.media.xgysnewone.view.GradientRoundCornerButton;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QrCodeMissingAction extends Lambda<Unit> implements Function1<GradientRoundCornerButton, Unit> {
    public static final QrCodeMissingAction INSTANCE = new QrCodeMissingAction();

    public QrCodeMissingAction() {
        super(1);
    }

    @Override
    public final Unit invoke(GradientRoundCornerButton gradientRoundCornerButton) {
        AppUtils.showToast("二维码不存在");
        return Unit.INSTANCE;
    }
}
