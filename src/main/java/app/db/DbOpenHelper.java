/*
 * Open helper that passes the context and name string unchanged to BaseDbOpenHelper.
 */
package app.db;

import android.content.Context;

public class DbOpenHelper extends BaseDbOpenHelper {
    public DbOpenHelper(Context context, String str) {
        super(context, str);
    }
}
