/*
 * Single-method callback that receives a show flag on each toggle.
 */
package app.media.transfer;

public interface ToggleListener {
    void onToggle(boolean show);
}
