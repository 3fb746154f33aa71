// Stand-in for citypickerview 5.2.2 (liji.library.dev:citypickerview, not served by any registry):
// only the members this app calls.
// The library'\''s colorAccent is the app'\''s own colorAccent resource.
package com.lljjcoder.style.citypickerview;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = com.solrifen.media.xgysnewone.R.color.colorAccent;

        private color() {
        }
    }
}
