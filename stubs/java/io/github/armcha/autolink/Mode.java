// Stand-in for AutoLinkTextView v2 (armcha, not served by Maven Central): only the members this app
// calls. The kinds of links that are found.
package io.github.armcha.autolink;

import android.util.Patterns;

import java.util.regex.Pattern;

public enum Mode {
    MODE_URL(Patterns.WEB_URL),
    MODE_EMAIL(Patterns.EMAIL_ADDRESS),
    MODE_PHONE(Patterns.PHONE);

    final Pattern pattern;

    Mode(Pattern pattern) {
        this.pattern = pattern;
    }
}
