/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Xml;

import org.litepal.crud.Mapper;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Entry point: initialize once, then query with where(...) and delete with deleteAll(...). */
public final class LitePal {
    private static final String TAG = "LitePal";

    private LitePal() {
    }

    /**
     * Reads assets/litepal.xml (dbname, version, mapping classes), opens the database and creates
     * a table for each mapped class that can be loaded. Tables of other model classes are created
     * on first use. Without a readable litepal.xml it uses "litepal.db", version 1.
     */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String name = "litepal";
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = app.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = p.getAttributeValue(null, "value");
                if ("dbname".equals(p.getName()) && value != null) name = value.trim();
                else if ("version".equals(p.getName()) && value != null) version = Integer.parseInt(value.trim());
                else if ("mapping".equals(p.getName())) classes.add(p.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read assets/litepal.xml, using defaults", e);
        }
        if (!name.endsWith(".db")) name += ".db";
        SQLiteOpenHelper helper = new SQLiteOpenHelper(app, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Mapper.open(helper.getWritableDatabase());
        for (String c : classes) {
            try {
                Mapper.db(Class.forName(c.trim()));
            } catch (ClassNotFoundException | LinkageError | NullPointerException e) {
                Log.w(TAG, "skipping mapped class " + c, e);
            }
        }
    }

    /** where("clause with ?", arg1, arg2, ...); arguments are bound, never concatenated. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows matching the conditions (all rows when none); returns the count. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = Mapper.clause(conditions);
        return Mapper.db(modelClass).delete(Mapper.table(modelClass),
                where == null ? "1" : where, Mapper.args(conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }
}
