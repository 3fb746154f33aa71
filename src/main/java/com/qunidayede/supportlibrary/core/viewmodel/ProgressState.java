package com.qunidayede.supportlibrary.core.viewmodel;

/**
 * State of the loading dialog posted by a BaseViewModel. The 4-argument constructor takes a
 * defaults mask as Kotlin writes it: bit 1 = message defaults to null, bit 2 = cancelable defaults to true.
 */
public final class ProgressState {
    public final boolean isLoading;
    /**
     * isLoading, loading and progress always hold the same value.
     */
    public final boolean loading;
    public final boolean progress;
    public final String message;
    public final boolean cancelable;

    public ProgressState(boolean loading, String message, boolean cancelable) {
        this.isLoading = loading;
        this.loading = loading;
        this.progress = loading;
        this.message = message;
        this.cancelable = cancelable;
    }

    public ProgressState(boolean loading, String message, boolean cancelable, int defaultsMask) {
        // Mask bits follow parameter position: 2 defaults message to null and 4 defaults
        // cancelable to true. Example: mask 6 gives (loading, null, true).
        this(loading, (defaultsMask & 2) != 0 ? null : message, (defaultsMask & 4) != 0 || cancelable);
    }

    public ProgressState(boolean loading) {
        this(loading, null, true);
    }

    @Override
    public String toString() {
        return "ProgressState(loading=" + loading + ", message=" + message + ", cancelable=" + cancelable + ")";
    }
}
