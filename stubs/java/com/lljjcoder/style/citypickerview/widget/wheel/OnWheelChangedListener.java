// Stand-in for citypickerview 5.2.2 (liji.library.dev:citypickerview, not served by any registry):
// only the members this app calls.
package com.lljjcoder.style.citypickerview.widget.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
