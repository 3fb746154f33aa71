/*
 * Builds a framed alert dialog from an inflated layout and sizes it to the screen. The constructor
 * caches the default display. build must run before dismiss can do anything, because build creates
 * the dialog and looks up the title, message, button and close views. It hides all of those views,
 * so a caller shows only what it fills in.
 */
package app.dialog.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrifen.media.xgysnewone.R;

public class CustomAlertDialog {
    public Context context;
    public Dialog dialog;
    public LinearLayout contentLayout;
    public TextView positiveView;
    public TextView negativeView;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public Display display;
    public boolean hasTitle = false;
    public boolean hasMessage = false;
    public boolean hasButtons = false;

    public CustomAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CustomAlertDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_layout, null);

        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        messageView = (TextView) view.findViewById(R.id.txt_message);
        positiveView = (TextView) view.findViewById(R.id.btn_positive);
        negativeView = (TextView) view.findViewById(R.id.btn_negative);
        iconView = (ImageView) view.findViewById(R.id.iv_closedialog);

        // Every child starts hidden, and the flags below are reset with them, so a second build
        // call starts from the same blank state as the first.
        if (contentLayout != null) {
            titleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            positiveView.setVisibility(View.GONE);
            negativeView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }
        hasTitle = false;
        hasMessage = false;
        hasButtons = false;

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // the dialog takes 71% of the shorter screen side
        int width = display.getWidth() > display.getHeight() ? display.getHeight() : display.getWidth();
        // On a 1080 by 2340 display the shorter side is 1080, so the content is 766 pixels wide
        // (1080 × 0.71 = 766.8, cut down by the int cast), and its height follows its content.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.71), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void dismiss() {
        // The dialog is null until build has run, so calling dismiss before build does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
