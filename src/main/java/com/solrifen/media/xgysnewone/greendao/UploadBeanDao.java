/*
 * Maps UploadBean entities to and from the UPLOAD_BEAN SQLite table through greenDAO. Properties
 * fixes each field's ordinal and column name. bindValues writes an entity into a prepared
 * statement at the ordinal plus one, while readEntity and readKey read a row back from a cursor
 * starting at a given offset. createTable declares the columns in that same order, with _id as the
 * autoincrement key that updateKeyAfterInsert copies into the entity after an insert. All these
 * places must keep one column order, or values land in the wrong columns.
 */
package com.solrifen.media.xgysnewone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solrifen.media.xgysnewone.bean.response.UploadBean;

import app.db.UploadDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UploadBeanDao extends AbstractDao {

    /**
     * The same name is written literally in createTable and dropTable, which do not read this
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "UPLOAD_BEAN";

    /**
     * Properties of entity UploadBean.
     * <p>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset used by readEntity and the statement index minus
         * one used by bindValues. Id alone is the primary key and maps to _id rather than to an
         * uppercase column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Img_show = new Property(3, String.class, "img_show", false, "IMG_SHOW");
        public final static Property Point = new Property(4, String.class, "point", false, "POINT");
        public final static Property Tag_id = new Property(5, String.class, "tag_id", false, "TAG_ID");
        public final static Property Tag_names = new Property(6, String.class, "tag_names", false, "TAG_NAMES");
        public final static Property Link = new Property(7, String.class, "link", false, "LINK");
        public final static Property Canvas = new Property(8, String.class, "canvas", false, "CANVAS");
        public final static Property Duration = new Property(9, String.class, "duration", false, "DURATION");
        public final static Property Video_path = new Property(10, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Image_path = new Property(11, String.class, "image_path", false, "IMAGE_PATH");
        /**
         * Time, Is_draft, Total_slices and Progress_slice use primitive types, so their columns
         * are NOT NULL and bindValues binds them unconditionally.
         */
        public final static Property Time = new Property(12, long.class, "time", false, "TIME");
        /**
         * The boolean is stored as an integer: 1 for true, 0 for false.
         */
        public final static Property Is_draft = new Property(13, boolean.class, "is_draft", false, "IS_DRAFT");
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
        public final static Property Total_slices = new Property(15, int.class, "total_slices", false, "TOTAL_SLICES");
        public final static Property Progress_slice = new Property(16, int.class, "progress_slice", false, "PROGRESS_SLICE");
    }


    /**
     * Takes the table configuration and the owning session; this DAO adds no state of its own.
     */
    public UploadBeanDao(DaoConfig config, UploadDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills a prepared statement from one entity, with slot n holding the property whose ordinal
     * is n-1 (for example, title with ordinal 1 goes to slot 2).
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object object) {
        UploadBean entity = (UploadBean) object;
        // The statement is reused, so clearing first ensures that a field skipped for being null
        // stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound. On insert SQLite then assigns the next autoincrement
        // value, which updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Nullable text fields are bound only when present; otherwise their slot stays NULL after
        // clearBindings.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }

        String img_show = entity.getImg_show();
        if (img_show != null) {
            stmt.bindString(4, img_show);
        }

        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(5, point);
        }

        String tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindString(6, tag_id);
        }

        String tag_names = entity.getTag_names();
        if (tag_names != null) {
            stmt.bindString(7, tag_names);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(8, link);
        }

        String canvas = entity.getCanvas();
        if (canvas != null) {
            stmt.bindString(9, canvas);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }

        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(11, video_path);
        }

        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(12, image_path);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(13, entity.getTime());
        // True becomes 1 and false becomes 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(14, entity.getIs_draft() ? 1L : 0L);

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
        // The two slice counts are widened from int to long for binding.
        stmt.bindLong(16, entity.getTotal_slices());
        stmt.bindLong(17, entity.getProgress_slice());
    }

    /**
     * Performs the same binding as the SQLiteStatement overload, through greenDAO's Database
     * abstraction, so the two must change together.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object object) {
        UploadBean entity = (UploadBean) object;
        stmt.clearBindings();

        // Slot numbers must stay identical to the overload above, e.g. status at 15 and
        // progress_slice at 17.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String img_show = entity.getImg_show();
        if (img_show != null) {
            stmt.bindString(4, img_show);
        }
 
        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(5, point);
        }
 
        String tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindString(6, tag_id);
        }
 
        String tag_names = entity.getTag_names();
        if (tag_names != null) {
            stmt.bindString(7, tag_names);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(8, link);
        }
 
        String canvas = entity.getCanvas();
        if (canvas != null) {
            stmt.bindString(9, canvas);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(11, video_path);
        }
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(12, image_path);
        }
        stmt.bindLong(13, entity.getTime());
        stmt.bindLong(14, entity.getIs_draft() ? 1L : 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
        stmt.bindLong(16, entity.getTotal_slices());
        stmt.bindLong(17, entity.getProgress_slice());
    }

    /**
     * Returns the entity's id, or null both for a null entity and for one that has not been
     * inserted yet.
     */
    @Override
    public Object getKey(Object object) {
        UploadBean entity = (UploadBean) object;
        return entity != null ? entity.getId() : null;
    }

    /**
     * Builds a new UploadBean from the 17 consecutive columns that begin at offset, so the
     * entity's columns can sit anywhere in a wider row.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Argument order must follow the UploadBean constructor. Nullable columns pass through
        // isNull so SQL NULL becomes Java null, while primitive columns are read directly:
        // is_draft stored as 1 reads back true and 0 reads back false.
        UploadBean entity = new UploadBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img_show
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // point
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tag_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tag_names
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // link
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // canvas
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // duration
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // video_path
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // image_path
                cursor.getLong(offset + 12), // time
                cursor.getShort(offset + 13) != 0, // is_draft
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // status
                cursor.getInt(offset + 15), // total_slices
                cursor.getInt(offset + 16) // progress_slice
        );
        return entity;
    }

    /**
     * Copies the row id SQLite returned into the entity, so later updates and deletes can find the
     * row, and returns that id as the key. For example, the first insert into an empty table gives
     * rowId 1, so the entity's id becomes 1.
     */
    @Override
    public Object updateKeyAfterInsert(Object object, long rowId) {
        ((UploadBean) object).setId(rowId);
        return rowId;
    }

    /**
     * Reads only the _id column at offset, returning null when it is NULL.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Fills an existing entity from the cursor, in the column order of readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, Object object, int offset) {
        // Overwrites every field, id included, so a reused entity keeps nothing from the row it
        // held before; NULL text columns reset their field to null.
        UploadBean entity = (UploadBean) object;
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg_show(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPoint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTag_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTag_names(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCanvas(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideo_path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImage_path(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTime(cursor.getLong(offset + 12));
        entity.setIs_draft(cursor.getShort(offset + 13) != 0);
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotal_slices(cursor.getInt(offset + 15));
        entity.setProgress_slice(cursor.getInt(offset + 16));
    }

    /**
     * True once the entity has an id, whether set by the caller or by updateKeyAfterInsert.
     * greenDAO's save() relies on this to choose between update and insert.
     */
    @Override
    public boolean hasKey(Object object) {
        return ((UploadBean) object).getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the UPLOAD_BEAN table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains "IF NOT EXISTS ", so it does nothing when the
        // table is already present; with false, SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow the Properties ordinals 0 to 16, and the four primitive-backed ones are
        // NOT NULL. AUTOINCREMENT keeps SQLite from reusing the _id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMG\" TEXT," + // 2: img
                "\"IMG_SHOW\" TEXT," + // 3: img_show
                "\"POINT\" TEXT," + // 4: point
                "\"TAG_ID\" TEXT," + // 5: tag_id
                "\"TAG_NAMES\" TEXT," + // 6: tag_names
                "\"LINK\" TEXT," + // 7: link
                "\"CANVAS\" TEXT," + // 8: canvas
                "\"DURATION\" TEXT," + // 9: duration
                "\"VIDEO_PATH\" TEXT," + // 10: video_path
                "\"IMAGE_PATH\" TEXT," + // 11: image_path
                "\"TIME\" INTEGER NOT NULL ," + // 12: time
                "\"IS_DRAFT\" INTEGER NOT NULL ," + // 13: is_draft
                "\"STATUS\" TEXT," + // 14: status
                "\"TOTAL_SLICES\" INTEGER NOT NULL ," + // 15: total_slices
                "\"PROGRESS_SLICE\" INTEGER NOT NULL );"); // 16: progress_slice
    }

    /** Drops the UPLOAD_BEAN table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds "IF EXISTS ", so dropping a missing table succeeds silently. Any drop
        // discards every stored row.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_BEAN\"");
    }
}
