// Stand-in for AutoLinkTextView v2 (armcha, not served by Maven Central): only the members this app
// calls. A TextView that finds links of the added modes in its text, draws them in the link colour
// and reports a tapped one with its AutoLinkItem.
package io.github.armcha.autolink;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoLinkTextView extends AppCompatTextView {
    private final List<Mode> modes = new ArrayList<>();
    private Function1<? super AutoLinkItem, Unit> onAutoLinkClick;
    private int urlModeColor = 0xFF2196F3;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void addAutoLinkMode(Mode... newModes) {
        modes.addAll(Arrays.asList(newModes));
        setText(getText() == null ? "" : getText().toString());
    }

    public void setUrlModeColor(int color) {
        urlModeColor = color;
    }

    public void onAutoLinkClick(Function1<? super AutoLinkItem, Unit> body) {
        onAutoLinkClick = body;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || modes == null || modes.isEmpty()) {
            super.setText(text, type);
            return;
        }
        String plain = text.toString();
        SpannableString spannable = new SpannableString(plain);
        for (final Mode mode : modes) {
            Matcher matcher = mode.pattern.matcher(plain);
            while (matcher.find()) {
                final AutoLinkItem item = new AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), matcher.group(), mode);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (onAutoLinkClick != null) {
                            onAutoLinkClick.invoke(item);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Every added mode is drawn in urlModeColor and underlined here, whereas
                        // the library keeps a separate colour for each mode, such as mentions,
                        // hashtags, phones and emails.
                        ds.setColor(urlModeColor);
                        ds.setUnderlineText(true);
                    }
                }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
