/*
 * Persists UploadBean rows through the UploadBeanDao of the shared session in DaoSessionHolder.
 * save chooses insert or update from the entity's id, and delete removes the row. Both need
 * DaoSessionHolder.daoSession assigned first; otherwise they throw
 * UninitializedPropertyAccessException.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import com.solrifen.media.xgysnewone.bean.response.UploadBean;

import kotlin.jvm.internal.Intrinsics;
public final class UploadBeanDbKt {
    public static final void save(UploadBean uploadBean) {
        Long id = uploadBean.id;
        // A null or non-positive id means the row is not stored yet. For example, id null or 0 is
        // inserted, while id 5 updates row 5.
        if (id == null || id.longValue() <= 0) {
            UploadDaoSession uploadDaoSession = DaoSessionHolder.daoSession;
            if (uploadDaoSession != null) {
                // Inserts the row; greenDAO writes the new row id back into the entity.
                uploadDaoSession.uploadBeanDao.insert(uploadBean);
            } else {
                // Kotlin's intrinsic throws here, so the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mDaoSession");
                throw null;
            }
        } else {
            UploadDaoSession uploadDaoSession2 = DaoSessionHolder.daoSession;
            if (uploadDaoSession2 != null) {
                // Updates the row by key, inside a transaction of its own unless the caller holds one.
                uploadDaoSession2.uploadBeanDao.update(uploadBean);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDaoSession");
                throw null;
            }
        }
    }

    public static final void delete(UploadBean uploadBean) {
        UploadDaoSession uploadDaoSession = DaoSessionHolder.daoSession;
        if (uploadDaoSession != null) {
            // greenDAO deletes by the entity's key, so the bean needs the id it was stored with.
            uploadDaoSession.uploadBeanDao.delete(uploadBean);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDaoSession");
        throw null;
    }
}
