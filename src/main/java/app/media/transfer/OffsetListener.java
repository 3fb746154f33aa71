/*
 * Callback told, by position, when an offset starts and ends.
 */
package app.media.transfer;

public interface OffsetListener {
    void onOffsetStart(int position);

    void onOffsetEnd(int position);
}
