/*
 * Wraps a fixed SQL string as a query without arguments: getSql returns it unchanged, getArgCount
 * reports zero, and both bind methods do nothing.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    public final String query;

    public SimpleSQLiteQuery(String query) {
        // A null query throws here at construction, not later at execution.
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    public final void bind(SupportSQLiteProgram supportSQLiteProgram) {
    }

    public final String getQuery() {
        return this.query;
    }

    @Override
    public final void bindTo(androidx.sqlite.db.SupportSQLiteProgram program) {
    }

    @Override
    public final String getSql() {
        return getQuery();
    }

    @Override
    public final int getArgCount() {
        return 0;
    }
}
