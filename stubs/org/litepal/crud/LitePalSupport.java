/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Base class of the stored models. Fields are read and written by reflection, not getters. */
public class LitePalSupport {
    /** Row id of this object; 0 while unsaved. Not a column of the model. */
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    void assignId(long id) {
        baseObjId = id;
    }

    /** Inserts this object, or updates its row if it is saved. false on a constraint failure. */
    public boolean save() {
        try {
            SQLiteDatabase db = Mapper.db(getClass());
            String table = Mapper.table(getClass());
            if (isSaved() && db.update(table, Mapper.values(this, false), "id=?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, "id", Mapper.values(this, true));
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Writes all column values of this object into the rows matching the conditions (clause with ?
     * then its arguments), or saves it when none match. Afterwards this object has the id of the
     * (last) matched row.
     */
    public boolean saveOrUpdate(String... conditions) {
        String where = Mapper.clause(conditions);
        if (where == null) return save();
        try {
            SQLiteDatabase db = Mapper.db(getClass());
            String table = Mapper.table(getClass());
            List<Long> ids = new ArrayList<>();
            try (Cursor cur = db.rawQuery("SELECT id FROM " + table + " WHERE (" + where + ")",
                    Mapper.args(conditions))) {
                while (cur.moveToNext()) ids.add(cur.getLong(0));
            }
            if (ids.isEmpty()) return save();
            ContentValues cv = Mapper.values(this, false);
            for (long id : ids) db.update(table, cv, "id=?", new String[]{String.valueOf(id)});
            baseObjId = ids.get(ids.size() - 1);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Deletes this object's row by its id; returns the number of rows deleted (0 if unsaved). */
    public int delete() {
        if (!isSaved()) return 0;
        int n = Mapper.db(getClass()).delete(Mapper.table(getClass()), "id=?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }
}
