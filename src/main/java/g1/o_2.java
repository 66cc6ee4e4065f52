// Thin name for androidx.room.RoomDatabase, as the first commit's data access code calls it: each member hands on
// in one line.
package g1;

import androidx.room.RoomDatabase;

public abstract class o_2 extends RoomDatabase {
    /** assertNotSuspendingTransaction. */
    public final void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction. */
    public final void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    public final void m() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    public final void j() {
        endTransaction();
    }
}
