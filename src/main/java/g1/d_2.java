// Thin name for Room's entity adapters (androidx.room.EntityInsertionAdapter and EntityDeletionOrUpdateAdapter), used
// here as the shared statement they extend: e binds one entity to the acquired statement. The int the first commit
// passes tells insert (1) from update or delete (0); both share the same statement handling.
package g1;

import androidx.room.RoomDatabase;

public abstract class d_2 extends u_2 {
    public d_2(RoomDatabase database, int insert) {
        super(database);
    }

    public abstract void e(k1.f_2 statement, Object entity);
}
