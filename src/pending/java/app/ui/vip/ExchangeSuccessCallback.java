package app.ui.vip;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.AppUtils;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeActivity;
import com.solrifen.media.xgysnewone.ui.vip.ExchangeListFragment;
import com.solrifen.media.xgysnewone.view.ProgressButton;

import d0.n;
import d0.t.b.l;
import d0.t.c.i;
import d0.t.c.j;

/**
 * After a successful exchange: stop the button spinner, clear the input, confirm, and reload the
 * list.
 */
public final class ExchangeSuccessCallback extends j implements l<String, n> {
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
        i.d(appCompatEditText, "et_content");
        Editable text = appCompatEditText.getText();
        // The text may be null, so the clear is guarded.
        if (text != null) {
            text.clear();
        }
        AppUtils.showToast("兑换成功");
        ((ExchangeListFragment) this.activity.fragment.getValue()).refreshData();
        return n.a;
    }
}
