/*
 * Static slot for the shared upload session; set it before any save or delete.
 */
package app.db;

public final class DaoSessionHolder {
    public static UploadDaoSession daoSession;
}
