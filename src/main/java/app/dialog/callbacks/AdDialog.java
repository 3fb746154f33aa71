package app.dialog.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.solrifen.media.xgysnewone.R;

/**
 * Home pop-up ad: one image (its click goes to clickListener, with the content view) and a close
 * icon. The views exist once the dialog has been shown.
 */
public final class AdDialog extends Dialog {
    /**
     * These stay null until onCreate, which runs on the first show.
     */
    public View contentView;
    public ImageView imageView;
    public View.OnClickListener clickListener;

    public AdDialog(Activity activity) {
        super(activity, R.style.AdDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null root, the layout root's own layout params are ignored.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad, null);
        setContentView(contentView);
        imageView = contentView.findViewById(R.id.iv_ad);
        imageView.setOnClickListener(new ForwardingClickListener(this));
        contentView.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
        Window window = getWindow();
        if (window != null) {
            // 0.6 darkens what is behind the ad to 60%. A missing window only skips the dim.
            window.setDimAmount(0.6f);
        }
    }

    public final void setClicklistener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
