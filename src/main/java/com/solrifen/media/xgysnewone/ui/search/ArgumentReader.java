/*
 * Lazily reads one string argument from a CommonVideoFragment's Bundle. The type index passed in
 * selects the key.
 */
package com.solrifen.media.xgysnewone.ui.search;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Reads one string argument of the fragment, chosen by the type index
public final class ArgumentReader extends Lambda<String> implements Function0<String> {
    /**
     * 0 categories, 1 order_by, 2 tags, 3 url, 4 user_id.
     */
    public final int type;
    /**
     * Must be a CommonVideoFragment, or the cast in invoke throws ClassCastException.
     */
    public final Object receiver;

    public ArgumentReader(int i, Object obj) {
        super(0);
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final String invoke() {
        // Stays null when the fragment has no arguments Bundle or the key is absent.
        String str = null;
        switch (this.type) {
            case 0:
                Bundle arguments = ((CommonVideoFragment) this.receiver).getArguments();
                if (arguments != null) {
                    str = arguments.getString("categories");
                }
                return str;
            case 1:
                Bundle arguments2 = ((CommonVideoFragment) this.receiver).getArguments();
                if (arguments2 != null) {
                    str = arguments2.getString("order_by");
                }
                return str;
            case 2:
                Bundle arguments3 = ((CommonVideoFragment) this.receiver).getArguments();
                if (arguments3 != null) {
                    str = arguments3.getString("tags");
                }
                return str;
            case 3:
                Bundle arguments4 = ((CommonVideoFragment) this.receiver).getArguments();
                if (arguments4 != null) {
                    str = arguments4.getString("url");
                }
                return str;
            case 4:
                Bundle arguments5 = ((CommonVideoFragment) this.receiver).getArguments();
                if (arguments5 != null) {
                    str = arguments5.getString("user_id");
                }
                return str;
            default:
                // Any index outside 0 to 4 throws a NullPointerException.
                throw null;
        }
    }
}
