package app.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the database file and creates the schema of DaoMaster; an older schema is dropped and
 * created again.
 */
public class BaseDbOpenHelper extends DatabaseOpenHelper {
    public BaseDbOpenHelper(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        // false: this runs only on a fresh file, where no table exists yet.
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Any change of schema version wipes UPLOAD_BEAN, so saved upload records are lost, not
        // migrated.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
