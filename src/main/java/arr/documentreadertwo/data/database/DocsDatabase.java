/*
 * Declares the Room database with four abstract DAO accessors that a generated subclass
 * implements; each accessor's name differs from the DAO type it returns.
 */
package arr.documentreadertwo.data.database;

import androidx.room.RoomDatabase;

import app.docs.dao.DocsItemDao;
import app.docs.dao.DocsItemQuery;
import app.docs.dao.DocsSelectionDao;
import app.docs.dao.PageNumberDao;

public abstract class DocsDatabase extends RoomDatabase {
    public abstract DocsItemDao docsItemDao();
    public abstract DocsItemQuery recentFavouriteDao();
    public abstract DocsSelectionDao pageNumberFileDao();
    public abstract PageNumberDao pageDao();
}
