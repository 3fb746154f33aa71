package app.db;

import com.solrifen.media.xgysnewone.greendao.UploadBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of the app's database (one table, UPLOAD_BEAN) and the factory of its sessions, in the
 * shape greenDAO's generator writes.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes BaseDbOpenHelper drop and recreate every table on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * A new table needs its DAO here, in dropAllTables and in registerDaoClass below.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UploadBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UploadBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass((Class) UploadBeanDao.class); // the DAO extends the raw AbstractDao
    }

    @Override
    public UploadDaoSession newSession() {
        // Session scope means the same row, loaded twice in one session, comes back as the same
        // object.
        return new UploadDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public UploadDaoSession newSession(IdentityScopeType type) {
        return new UploadDaoSession(db, type, daoConfigMap);
    }
}
