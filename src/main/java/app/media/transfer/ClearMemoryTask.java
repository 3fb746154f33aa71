/*
 * Runnable that clears Glide's memory cache; Glide requires clearMemory on the main thread.
 */
package app.media.transfer;

import android.content.Context;

public class ClearMemoryTask implements Runnable {

    public final Context context;

    public ClearMemoryTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        com.bumptech.glide.Glide.get(context).clearMemory();
    }
}
