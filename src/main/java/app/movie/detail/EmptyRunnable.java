/*
 * Shared singleton Runnable whose run does nothing, for callers that need a non-null task.
 */
package app.movie.detail;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
