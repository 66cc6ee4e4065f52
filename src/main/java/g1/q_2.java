// Thin name for androidx.room.RoomSQLiteQuery (final, so held): each member hands on in one line.
package g1;

import androidx.room.RoomSQLiteQuery;

public final class q_2 {
    public final RoomSQLiteQuery query;

    private q_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** RoomSQLiteQuery.acquire. */
    public static q_2 e(int argumentCount, String sql) {
        return new q_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindNull. */
    public void I(int index) {
        query.bindNull(index);
    }

    /** bindString. */
    public void i(int index, String value) {
        query.bindString(index, value);
    }

    /** bindLong. */
    public void q(int index, long value) {
        query.bindLong(index, value);
    }

    /** release. */
    public void l() {
        query.release();
    }
}
