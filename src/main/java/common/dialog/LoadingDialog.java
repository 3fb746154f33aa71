package common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;

/** Small modal dialog with a spinner and a message, shown while a screen waits for work. */
public class LoadingDialog extends Dialog {
    public static final String DEFAULT_MESSAGE = "加载中...";
    private String message = DEFAULT_MESSAGE;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_dialog_loading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        messageView = findViewById(R.id.support_loading_message);
        messageView.setText(message);
    }

    /** Sets the text below the spinner; null or empty shows the default text. */
    public void setMessage(String text) {
        message = TextUtils.isEmpty(text) ? DEFAULT_MESSAGE : text;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public String getMessage() {
        return message;
    }

    public void show(String text, boolean cancelable) {
        setMessage(text);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        if (!isShowing()) {
            show();
        }
    }
}
