/*
 * Static helpers in five groups: posting a ProgressState to LiveData, building one-entry HashMaps,
 * starting StringBuilders and writing them into TextViews, reading trimmed EditText input, and
 * creating a dialog or starting an activity. Each group has one method that does the work, and the
 * rest are aliases that forward the same arguments to it, so a change to the worker reaches every
 * alias. The Intrinsics checks throw with the given name string in the message when the checked
 * view, dialog or context is null.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.core.viewmodel.ProgressState;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared helpers that R8 had outlined into e.d.a.a.a: loading state, one-entry maps,
 * StringBuilder starts and text reads.
 */
public final class DialogUtils {
    /**
     * Private constructor; the class only holds static methods.
     */
    private DialogUtils() {
    }

    // ---- loading state: (loading, message, cancelable, defaults mask, live data) ----
    public static void postLoadingState(boolean loading, String message, boolean cancelable, int mask,
                                        MutableLiveData<ProgressState> liveData) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers only get the last one. The mask goes into ProgressState as is,
        // and no default is applied here.
        liveData.postValue(new ProgressState(loading, message, cancelable, mask));
    }

    /**
     * Despite the $default name, this forwards all five arguments unchanged.
     */
    public static void setLoading$default(boolean loading, String message, boolean cancelable, int mask,
                                          MutableLiveData<ProgressState> liveData) {
        postLoadingState(loading, message, cancelable, mask, liveData);
    }

    public static void postProgressState(boolean loading, String message, boolean cancelable, int mask,
                                         MutableLiveData<ProgressState> liveData) {
        postLoadingState(loading, message, cancelable, mask, liveData);
    }

    public static void showLoading(boolean loading, String message, boolean cancelable, int mask,
                                   MutableLiveData<ProgressState> liveData) {
        postLoadingState(loading, message, cancelable, mask, liveData);
    }

    public static void postProgress(boolean loading, String message, boolean cancelable, int mask,
                                    MutableLiveData<ProgressState> liveData) {
        postLoadingState(loading, message, cancelable, mask, liveData);
    }

    public static void toggleLoading(boolean loading, String message, boolean cancelable, int mask,
                                     MutableLiveData<ProgressState> liveData) {
        postLoadingState(loading, message, cancelable, mask, liveData);
    }

    // ---- one-entry maps ----
    public static <V> HashMap<String, V> hashMapOf(String key, V value) {
        // A new mutable map per call, so callers can add more entries without affecting others.
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * mapOf, paramsOf and paramMap all return the same kind of fresh HashMap built by hashMapOf.
     */
    public static <V> HashMap<String, V> mapOf(String key, V value) {
        return hashMapOf(key, value);
    }

    public static <V> HashMap<String, V> paramsOf(String key, V value) {
        return hashMapOf(key, value);
    }

    public static <V> HashMap<String, V> paramMap(String key, V value) {
        return hashMapOf(key, value);
    }

    // ---- StringBuilder ----
    public static StringBuilder stringBuilderOf(String start) {
        // Appending a null start gives a builder holding "null".
        StringBuilder sb = new StringBuilder();
        sb.append(start);
        return sb;
    }

    public static StringBuilder newBuilder(String start) {
        return stringBuilderOf(start);
    }

    public static StringBuilder builderOf(String start) {
        return stringBuilderOf(start);
    }

    /**
     * The char overload appends the character itself, not its numeric code.
     */
    public static StringBuilder builderWith(char start) {
        StringBuilder sb = new StringBuilder();
        sb.append(start);
        return sb;
    }

    /** new StringBuilder().append(a).append(b).append(c).append(d).append(e) */
    public static StringBuilder buildText(String a, int b, String c, int d, String e) {
        // The ints are appended as decimal text, for example ("Page ", 3, " of ", 10, "") gives
        // "Page 3 of 10".
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** Checks the view (named viewName) is not null, then starts a builder with prefix. */
    public static StringBuilder startText(TextView textView, String viewName, String prefix) {
        // The TextView is only null-checked here and not written; the prefix becomes the builder's
        // starting content.
        Intrinsics.checkNotNullExpressionValue(textView, viewName);
        return new StringBuilder(prefix);
    }

    public static StringBuilder prefixText(TextView textView, String viewName, String prefix) {
        return startText(textView, viewName, prefix);
    }

    public static StringBuilder prefixBuilder(TextView textView, String viewName, String prefix) {
        return startText(textView, viewName, prefix);
    }

    public static StringBuilder newTextBuilder(TextView textView, String viewName, String prefix) {
        return startText(textView, viewName, prefix);
    }

    /** Appends value and suffix, then shows the text in textView. */
    public static void appendAndSetText(StringBuilder sb, Object value, String suffix, TextView textView) {
        // A null value is appended as "null".
        sb.append(value);
        sb.append(suffix);
        // The builder is changed in place, so calling this twice on the same builder shows the
        // value and suffix twice.
        textView.setText(sb.toString());
    }

    public static void appendText(StringBuilder sb, Object value, String suffix, TextView textView) {
        appendAndSetText(sb, value, suffix, textView);
    }

    /**
     * Returns the combined text, but sb keeps a and b appended afterwards.
     */
    public static String appendToString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    // ---- text, dialogs, activities ----
    /** The edit text's content as a trimmed String ("null" when it has none), after a null check. */
    public static String trimmedText(EditText editText, String viewName) {
        Intrinsics.checkNotNullExpressionValue(editText, viewName);
        // trim removes leading and trailing whitespace and control characters, not spaces inside
        // the text.
        return String.valueOf(editText.getText()).trim();
    }

    public static String getInputText(EditText editText, String viewName) {
        return trimmedText(editText, viewName);
    }

    public static AlertDialog createDialog(AlertDialog.Builder builder, View view, String expression) {
        AlertDialog dialog = builder.setView(view).create();
        // The check applies to the dialog returned by create, with expression used as its name.
        Intrinsics.checkNotNullExpressionValue(dialog, expression);
        return dialog;
    }

    public static void startActivity(Context context, String paramName, Context from, Class<?> cls) {
        // Only context is checked; the activity is started from `from`, and the two may be
        // different objects.
        Intrinsics.checkNotNullParameter(context, paramName);
        // An explicit intent with no extras or flags is used, so `from` should be an Activity
        // context, because NEW_TASK is not added.
        from.startActivity(new Intent(from, cls));
    }
}
