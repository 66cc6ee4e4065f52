package app.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

/**
 * Query with no arguments: bind() is empty, so the SQL must not contain placeholders that need
 * values.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    public final String query;

    public SimpleSQLiteQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram supportSQLiteProgram) {
    }

    @Override
    public final String getSql() {
        return this.query;
    }

    @Override
    public final int getArgCount() {
        return 0;
    }
}
