/*
 * Callback told when a position becomes selected or deselected.
 */
package app.media.transfer;

public interface IndexListener {
    void onIndexSelected(int position);

    void onIndexDeselected(int position);
}
