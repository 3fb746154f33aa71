package app.db;

import android.database.sqlite.SQLiteStatement;

import com.solrifen.media.xgysnewone.bean.response.UploadBean;

import kotlin.jvm.internal.Intrinsics;
public final class UploadBeanDbKt {
    /**
     * A null or non-positive id means the row is new and gets inserted; otherwise it is updated by
     * key.
     */
    public static final void save(UploadBean uploadBean) {
        Long id = uploadBean.id;
        if (id == null || id.longValue() <= 0) {
            UploadDaoSession uploadDaoSession = DaoSessionHolder.daoSession;
            if (uploadDaoSession != null) {
                i0.b.b.a dao = uploadDaoSession.a(uploadBean.getClass());
                i0.b.b.h.e_2 tableStatements = dao.f;
                // The statement is built outside the lock; if another thread caches one first,
                // this copy is closed below.
                if (tableStatements.e == null) {
                    // Builds and caches the INSERT statement on first use
                    String tableName = tableStatements.b;
                    String[] allColumns = tableStatements.c;
                    StringBuilder builder = new StringBuilder("INSERT INTO ");
                    builder.append('"');
                    builder.append(tableName);
                    builder.append('"');
                    builder.append(" (");
                    int length = allColumns.length;
                    for (int index = 0; index < length; index++) {
                        builder.append('"');
                        builder.append(allColumns[index]);
                        builder.append('"');
                        // No comma after the last column, so two columns give "a","b".
                        if (index < length - 1) {
                            builder.append(',');
                        }
                    }
                    builder.append(") VALUES (");
                    int placeholderCount = allColumns.length;
                    // One placeholder per column, so three columns give "?,?,?".
                    for (int index = 0; index < placeholderCount; index++) {
                        if (index < placeholderCount - 1) {
                            builder.append("?,");
                        } else {
                            builder.append('?');
                        }
                    }
                    String sql = builder.append(')').toString();
                    i0.b.b.f.c compiled = tableStatements.a.compileStatement(sql);
                    synchronized (tableStatements) {
                        if (tableStatements.e == null) {
                            tableStatements.e = compiled;
                        }
                    }
                    // Losing the race leaves a spare compiled statement, which is closed here.
                    if (tableStatements.e != compiled) {
                        compiled.close();
                    }
                }
                i0.b.b.f.c statement = tableStatements.e;
                long rowId;
                // Reuses a transaction the caller already holds; otherwise a new one is opened so
                // the insert commits on its own.
                if (dao.b.isDbLockedByCurrentThread()) {
                    rowId = dao.g(uploadBean, statement);
                } else {
                    dao.b.beginTransaction();
                    try {
                        rowId = dao.g(uploadBean, statement);
                        dao.b.setTransactionSuccessful();
                    } finally {
                        dao.b.endTransaction();
                    }
                }
                // A rowId of -1 means nothing was inserted, so the key is not written back to the
                // entity.
                if (rowId != -1) {
                    dao.b(dao.o(uploadBean, rowId), uploadBean, true);
                }
            } else {
                // Reached only when the session was never set; this throws before the null below.
                Intrinsics.throwUninitializedPropertyAccessException("mDaoSession");
                throw null;
            }
        } else {
            UploadDaoSession uploadDaoSession2 = DaoSessionHolder.daoSession;
            if (uploadDaoSession2 != null) {
                i0.b.b.a dao2 = uploadDaoSession2.a(uploadBean.getClass());
                dao2.a();
                i0.b.b.h.e_2 tableStatements2 = dao2.f;
                if (tableStatements2.f == null) {
                    // Builds and caches the UPDATE statement on first use
                    String tableName = tableStatements2.b;
                    String[] allColumns = tableStatements2.c;
                    String[] pkColumns = tableStatements2.d;
                    String quotedTable = "\"" + tableName + "\"";
                    StringBuilder builder = new StringBuilder("UPDATE ");
                    builder.append(quotedTable);
                    builder.append(" SET ");
                    for (int index = 0; index < allColumns.length; index++) {
                        String column = allColumns[index];
                        builder.append('"');
                        builder.append(column);
                        builder.append('"');
                        builder.append("=?");
                        if (index < allColumns.length - 1) {
                            builder.append(',');
                        }
                    }
                    builder.append(" WHERE ");
                    i0.b.b.h.d.a(builder, quotedTable, pkColumns);
                    String sql = builder.toString();
                    // The same compile-then-publish pattern as the insert keeps a single cached
                    // UPDATE per table.
                    i0.b.b.f.c compiled = tableStatements2.a.compileStatement(sql);
                    synchronized (tableStatements2) {
                        if (tableStatements2.f == null) {
                            tableStatements2.f = compiled;
                        }
                    }
                    if (tableStatements2.f != compiled) {
                        compiled.close();
                    }
                }
                i0.b.b.f.c statement2 = tableStatements2.f;
                if (dao2.b.isDbLockedByCurrentThread()) {
                    // The statement is shared, so binding and running it are held under its own
                    // lock.
                    synchronized (statement2) {
                        if (dao2.c) {
                            dao2.m(uploadBean, (SQLiteStatement) statement2.a(), true);
                        } else {
                            dao2.n(uploadBean, statement2, true);
                        }
                    }
                    // This branch runs inside the caller's transaction, so it must not open or end
                    // one here.
                    return;
                }
                dao2.b.beginTransaction();
                try {
                    synchronized (statement2) {
                        dao2.n(uploadBean, statement2, true);
                    }
                    dao2.b.setTransactionSuccessful();
                } finally {
                    dao2.b.endTransaction();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mDaoSession");
                throw null;
            }
        }
    }

    public static final void delete(UploadBean uploadBean) {
        UploadDaoSession uploadDaoSession = DaoSessionHolder.daoSession;
        if (uploadDaoSession != null) {
            i0.b.b.a dao = uploadDaoSession.a(uploadBean.getClass());
            dao.a();
            // A null key means the row cannot be addressed and throws "Entity has no key".
            Object key = dao.f(uploadBean);
            if (key != null) {
                dao.a();
                i0.b.b.h.e_2 tableStatements = dao.f;
                if (tableStatements.g == null) {
                    // Builds and caches the DELETE statement on first use
                    String tableName = tableStatements.b;
                    String[] pkColumns = tableStatements.d;
                    String quotedTable = "\"" + tableName + "\"";
                    StringBuilder builder = new StringBuilder("DELETE FROM ");
                    builder.append(quotedTable);
                    // With no key columns the statement has no WHERE clause and would delete every
                    // row.
                    if (pkColumns != null && pkColumns.length > 0) {
                        builder.append(" WHERE ");
                        i0.b.b.h.d.a(builder, quotedTable, pkColumns);
                    }
                    String sql = builder.toString();
                    i0.b.b.f.c compiled = tableStatements.a.compileStatement(sql);
                    synchronized (tableStatements) {
                        if (tableStatements.g == null) {
                            tableStatements.g = compiled;
                        }
                    }
                    if (tableStatements.g != compiled) {
                        compiled.close();
                    }
                }
                i0.b.b.f.c statement = tableStatements.g;
                if (dao.b.isDbLockedByCurrentThread()) {
                    synchronized (statement) {
                        dao.e(key, statement);
                    }
                } else {
                    dao.b.beginTransaction();
                    try {
                        synchronized (statement) {
                            dao.e(key, statement);
                        }
                        dao.b.setTransactionSuccessful();
                    } finally {
                        dao.b.endTransaction();
                    }
                }
                // The entity is dropped from the identity scope only after the delete has run.
                i0.b.b.g.a identityScope = dao.d;
                if (identityScope != null) {
                    identityScope.remove(key);
                    return;
                }
                return;
            }
            throw new i0.b.b.c("Entity has no key");
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDaoSession");
        throw null;
    }
}
