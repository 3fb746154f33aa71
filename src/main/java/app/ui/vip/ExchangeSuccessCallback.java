/*
 * Success handler for redeeming a code. It stops the submit button's progress, clears the code
 * input, shows the toast "兑换成功" and asks the lazily provided ExchangeListFragment to refresh its
 * data.
 */
package app.ui.vip;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeListFragment;
import com.solrifen.media.xgysnewone.view.ProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ExchangeSuccessCallback extends Lambda implements Function1 {
    public final ExchangeActivity activity;

    public ExchangeSuccessCallback(ExchangeActivity exchangeActivity) {
        super(1);
        this.activity = exchangeActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((ProgressButton) this.activity.findCachedView(R.id.submit)).setProgress(false);
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.activity.findCachedView(R.id.et_content);
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "et_content");
        Editable text = appCompatEditText.getText();
        // getText can return null for an EditText, so the clear is guarded; clearing the Editable
        // in place empties the field without replacing its text object.
        if (text != null) {
            text.clear();
        }
        // The list refresh comes after the toast and the input reset, through the lazy value of
        // fragment$delegate.
        AppUtils.showToast("兑换成功");
        ((ExchangeListFragment) this.activity.fragment$delegate.getValue()).refreshData();
        return Unit.INSTANCE;
    }
}
