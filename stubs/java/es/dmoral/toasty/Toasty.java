// Stand-in for Toasty (GrenderG, served only by JitPack, not by Maven Central): only the members
// this app calls. Each makes a short Toast whose text is marked with the kind of message.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        return custom(context, message, ERROR_COLOR);
    }

    public static Toast info(Context context, CharSequence message) {
        return custom(context, message, INFO_COLOR);
    }

    public static Toast normal(Context context, CharSequence message) {
        return custom(context, message, NORMAL_COLOR);
    }

    public static Toast success(Context context, CharSequence message) {
        return custom(context, message, SUCCESS_COLOR);
    }

    /**
     * Marks each kind only by background colour and draws no icon, whereas Toasty shows an icon by
     * default on its error, info and success toasts.
     */
    private static Toast custom(Context context, CharSequence message, int tint) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tint);
        background.setCornerRadius(pad * 2);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }
}
