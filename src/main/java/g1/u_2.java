// Thin name for androidx.room.SharedSQLiteStatement: c() is its query, a() / d() acquire and release the statement.
package g1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class u_2 extends SharedSQLiteStatement {
    public u_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    /** acquire. */
    public final k1.f_2 a() {
        return new k1.f_2(acquire());
    }

    /** release. */
    public final void d(k1.f_2 statement) {
        release(statement.statement);
    }
}
