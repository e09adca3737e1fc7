/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal;

import android.database.Cursor;
import android.text.TextUtils;

import org.litepal.crud.Mapper;
import org.litepal.crud.async.FindExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.ArrayList;
import java.util.List;

/** A query built by LitePal.where(...): conditions[0] is the clause, the rest its arguments. */
public class FluentQuery {
    private final String[] conditions;
    private String[] columns;
    private String order;
    private int limit = -1;
    private int offset = -1;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Only these columns are read; other fields keep their no-arg-constructor values. */
    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    /** An SQL ORDER BY text, e.g. "add_time desc". */
    public FluentQuery order(String order) {
        this.order = order;
        return this;
    }

    public FluentQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public FluentQuery offset(int offset) {
        this.offset = offset;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindMultiExecutor findAsync(final Class<T> modelClass) {
        return new FindMultiExecutor(() -> find(modelClass));
    }

    public <T> FindExecutor findFirstAsync(final Class<T> modelClass) {
        return new FindExecutor(() -> findFirst(modelClass));
    }

    private <T> List<T> query(Class<T> modelClass, int max) {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(columns == null || columns.length == 0 ? "*" : "id, " + TextUtils.join(", ", columns));
        sql.append(" FROM ").append(Mapper.table(modelClass));
        String where = Mapper.clause(conditions);
        if (where != null) sql.append(" WHERE (").append(where).append(')');
        if (order != null && !order.trim().isEmpty()) sql.append(" ORDER BY ").append(order);
        if (max >= 0 || offset >= 0) sql.append(" LIMIT ").append(max >= 0 ? max : -1);
        if (offset >= 0) sql.append(" OFFSET ").append(offset);
        List<T> out = new ArrayList<>();
        try (Cursor cur = Mapper.db(modelClass).rawQuery(sql.toString(), Mapper.args(conditions))) {
            while (cur.moveToNext()) out.add(Mapper.read(cur, modelClass));
        }
        return out;
    }
}
