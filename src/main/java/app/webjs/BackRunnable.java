/*
 * Back-navigation step for WebAppInterface, run on the UI thread; the id picks the behavior, and
 * each case casts the target object to WebAppInterface.
 */
package app.webjs;

public final class BackRunnable implements Runnable {
    public final int $id;
    public final Object $activity;

    public BackRunnable(int $id, Object target) {
        this.$id = $id;
        this.$activity = target;
    }

    @Override
    public final void run() {
        int id = this.$id;
        switch(id) {
            // Id 0 steps back through the WebView history and calls onBackPressed only once no
            // history is left; id 1 calls onBackPressed directly.
            case 0:
                if (((WebAppInterface)this.$activity).webView.canGoBack()) {
                    ((WebAppInterface)this.$activity).webView.goBack();
                } else {
                    ((WebAppInterface)this.$activity).activity.onBackPressed();
                }
                break;
            case 1:
                ((WebAppInterface)this.$activity).activity.onBackPressed();
                break;
            default:
                throw null;
        }

    }
}
