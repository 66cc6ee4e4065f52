package app.sqlite;

import fc.h_2;

/**
 * Query with no arguments: bind() is empty, so the SQL must not contain placeholders that need
 * values.
 */
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    public final String query;

    public SimpleSQLiteQuery(String query) {
        h_2.e(query, "query");
        this.query = query;
    }

    @Override
    public final void bind(SupportSQLiteProgram supportSQLiteProgram) {
    }

    @Override
    public final String getQuery() {
        return this.query;
    }
}
