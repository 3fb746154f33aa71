/*
 * Replays a click on a ProgressLoadCallback's button; that callback posts this 500 ms after
 * resetting the block to page 1.
 */
package app.home.click;

public final class DelayedClickRunnable implements Runnable {
    public final ProgressLoadCallback callback;

    public DelayedClickRunnable(ProgressLoadCallback progressLoadCallback) {
        this.callback = progressLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.button.callOnClick();
    }
}
