/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Internal to the stand-in (not a LitePal API): maps model classes to tables and holds the open
 * database. Table = lower-case simple class name, with an "id" INTEGER PRIMARY KEY AUTOINCREMENT
 * column and one column per storable field, named as the field.
 */
public final class Mapper {
    private static SQLiteDatabase db;
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();
    private static final Set<Class<?>> CREATED = new HashSet<>();

    private Mapper() {
    }

    /** Called by LitePal.initialize. */
    public static synchronized void open(SQLiteDatabase database) {
        if (db != null && db != database && db.isOpen()) db.close();
        db = database;
        CREATED.clear();
    }

    /** The database, after creating the table of c if it does not exist yet. */
    public static synchronized SQLiteDatabase db(Class<?> c) {
        if (db == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        if (CREATED.add(c)) db.execSQL(createSql(c));
        return db;
    }

    public static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** conditions[0], or null when there is no clause. */
    public static String clause(String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null) return null;
        return conditions[0].trim().isEmpty() ? null : conditions[0];
    }

    /** conditions[1..], bound as parameters; null when there are none. */
    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class
                || t == Date.class) return "INTEGER";
        return null;
    }

    /** Storable fields of c and its superclasses below LitePalSupport. */
    static synchronized List<Field> columns(Class<?> c) {
        List<Field> list = COLUMNS.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null || (col != null && col.ignore())
                        || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        COLUMNS.put(c, list);
        return list;
    }

    static String createSql(Class<?> c) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(c))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(c)) {
            sb.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            Column col = f.getAnnotation(Column.class);
            if (col == null) continue;
            if (!col.nullable()) sb.append(" NOT NULL");
            if (col.unique()) sb.append(" UNIQUE");
            if (!col.defaultValue().isEmpty()) {
                sb.append(" DEFAULT '").append(col.defaultValue().replace("'", "''")).append('\'');
            }
        }
        return sb.append(')').toString();
    }

    /** Column values of o. For an insert, null fields are left out so column defaults apply. */
    static ContentValues values(Object o, boolean forInsert) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(o.getClass())) {
                Object v = f.get(o);
                String n = f.getName();
                if (v == null) {
                    if (!forInsert) cv.putNull(n);
                } else if (v instanceof String) {
                    cv.put(n, (String) v);
                } else if (v instanceof Boolean) {
                    cv.put(n, (Boolean) v ? 1 : 0);
                } else if (v instanceof Date) {
                    cv.put(n, ((Date) v).getTime());
                } else if (v instanceof Float || v instanceof Double) {
                    cv.put(n, ((Number) v).doubleValue());
                } else {
                    cv.put(n, ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    /**
     * A new c (no-arg constructor) with the cursor's columns set into its fields. NULL columns and
     * columns not in the cursor leave the constructor's value. The row id is recorded.
     */
    public static <T> T read(Cursor cur, Class<T> c) {
        try {
            Constructor<T> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            T o = k.newInstance();
            for (Field f : columns(c)) {
                int i = cur.getColumnIndex(f.getName());
                if (i < 0 || cur.isNull(i)) continue;
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) v = cur.getString(i);
                else if (t == int.class || t == Integer.class) v = cur.getInt(i);
                else if (t == long.class || t == Long.class) v = cur.getLong(i);
                else if (t == short.class || t == Short.class) v = cur.getShort(i);
                else if (t == float.class || t == Float.class) v = cur.getFloat(i);
                else if (t == double.class || t == Double.class) v = cur.getDouble(i);
                else if (t == boolean.class || t == Boolean.class) v = cur.getInt(i) != 0;
                else v = new Date(cur.getLong(i));
                f.set(o, v);
            }
            int id = cur.getColumnIndex("id");
            if (o instanceof LitePalSupport && id >= 0) ((LitePalSupport) o).assignId(cur.getLong(id));
            return o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + c.getName(), e);
        }
    }
}
