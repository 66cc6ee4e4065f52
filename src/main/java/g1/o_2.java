// Thin name for androidx.room.RoomDatabase, as the first commit's data access code calls it: each member hands on
// in one line; e stands for the invalidation tracker's live-data factory.
package g1;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public abstract class o_2 extends RoomDatabase {
    public final Tracker e = new Tracker();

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

    public final class Tracker {
        /** InvalidationTracker.createLiveData. */
        public <T> s_2<T> b(String[] tableNames, Callable<T> computeFunction) {
            return new s_2<>(getInvalidationTracker().createLiveData(tableNames, computeFunction));
        }
    }
}
