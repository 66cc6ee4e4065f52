// Thin name for androidx.sqlite.db.SupportSQLiteStatement (an interface of the open database's statements, so held):
// each member hands on in one line.
package k1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull. */
    public void I(int index) {
        statement.bindNull(index);
    }

    /** bindString. */
    public void i(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong. */
    public void q(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeUpdateDelete. */
    public int j() {
        return statement.executeUpdateDelete();
    }

    /** executeInsert. */
    public long W() {
        return statement.executeInsert();
    }
}
