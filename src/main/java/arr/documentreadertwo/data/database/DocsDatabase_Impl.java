package arr.documentreadertwo.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.docs.dao.DocsItemDao;
import app.docs.dao.DocsItemDao2;
import app.docs.dao.DocsItemDaoImpl;
import app.docs.dao.DocsItemDaoImpl2;
import app.docs.dao.DocsItemQuery;
import app.docs.dao.DocsSelectionDao;
import app.docs.dao.PageNumberDao;
import app.docs.dao.PageNumberDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Concrete database with its DAOs wired in. Each DAO field starts null and is filled on the first
 * request for it.
 */
public final class DocsDatabase_Impl extends DocsDatabase {
    /**
     * volatile lets the unlocked first read in each accessor see a fully built DAO that another
     * thread published.
     */
    public volatile DocsItemDaoImpl docsItemDao;
    public volatile DocsItemDaoImpl2 recentFavouriteDao;
    public volatile DocsItemDao2 pageNumberFileDao;
    public volatile PageNumberDaoImpl pageDao;


    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no FTS shadow tables and no views. Only the three
        // tables named below are watched for changes, so the names must match the entity tables.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"DocsItem", "RecentFavouriteItem", "PageNumberFile"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _helper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate() {
                    // Compares the expected schema of every entity with the one found on disk
                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(l1.c db) {
                        // TableInfo.Column arguments are name, type affinity, not-null,
                        // primary-key position, default value and created-from. Position 1 makes
                        // path the sole primary key, and 0 means the column is not part of the
                        // key.
                        HashMap<String, TableInfo.Column> _columnsDocsItem = new HashMap<>(12);
                        _columnsDocsItem.put("path", new TableInfo.Column("path", "TEXT",
                                true, 1, null, 1));
                        _columnsDocsItem.put("title", new TableInfo.Column("title", "TEXT",
                                true, 0, null, 1));
                        _columnsDocsItem.put("extension", new TableInfo.Column("extension", "TEXT",
                                false, 0, null, 1));
                        _columnsDocsItem.put("size", new TableInfo.Column("size", "TEXT",
                                false, 0, null, 1));
                        _columnsDocsItem.put("sizeSorting", new TableInfo.Column("sizeSorting", "INTEGER",
                                true, 0, null, 1));
                        _columnsDocsItem.put("date", new TableInfo.Column("date", "TEXT",
                                true, 0, null, 1));
                        _columnsDocsItem.put("dateSorting", new TableInfo.Column("dateSorting", "INTEGER",
                                true, 0, null, 1));
                        _columnsDocsItem.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER",
                                true, 0, null, 1));
                        _columnsDocsItem.put("isRecent", new TableInfo.Column("isRecent", "INTEGER",
                                true, 0, null, 1));
                        _columnsDocsItem.put("dateRecentSorting", new TableInfo.Column("dateRecentSorting", "INTEGER",
                                true, 0, null, 1));
                        _columnsDocsItem.put("dateFavouriteSorting", new TableInfo.Column("dateFavouriteSorting", "INTEGER",
                                true, 0, null, 1));
                        _columnsDocsItem.put("isSelected", new TableInfo.Column("isSelected", "INTEGER",
                                true, 0, null, 1));
                        HashSet _foreignKeysDocsItem = new HashSet<>(0);
                        HashSet _indicesDocsItem = new HashSet<>(0);
                        TableInfo _infoDocsItem = new TableInfo("DocsItem", _columnsDocsItem, _foreignKeysDocsItem, _indicesDocsItem);
                        TableInfo _existingDocsItem = TableInfo.read(db, "DocsItem");
                        // A false result stops Room from opening the database and carries this
                        // Expected/Found text. Checking stops at the first table that differs, so
                        // only that one is reported.
                        if (!_infoDocsItem.equals(_existingDocsItem)) {
                            return new RoomOpenHelper.ValidationResult("DocsItem(arr.documentreadertwo.data.model.DocsItem).\n"
                                    + " Expected:\n" + _infoDocsItem + "\n"
                                    + " Found:\n" + _existingDocsItem, false
                            );
                        }

                        // filePath alone keys this table, and both sorting columns are NOT NULL.
                        HashMap<String, TableInfo.Column> _columnsRecentFavouriteItem = new HashMap<>(3);
                        _columnsRecentFavouriteItem.put("filePath", new TableInfo.Column("filePath", "TEXT",
                                true, 1, null, 1));
                        _columnsRecentFavouriteItem.put("dateFavouriteSorting", new TableInfo.Column("dateFavouriteSorting", "INTEGER",
                                true, 0, null, 1));
                        _columnsRecentFavouriteItem.put("dateRecentSorting", new TableInfo.Column("dateRecentSorting", "INTEGER",
                                true, 0, null, 1));
                        HashSet _foreignKeysRecentFavouriteItem = new HashSet<>(0);
                        HashSet _indicesRecentFavouriteItem = new HashSet<>(0);
                        TableInfo _infoRecentFavouriteItem = new TableInfo("RecentFavouriteItem", _columnsRecentFavouriteItem, _foreignKeysRecentFavouriteItem, _indicesRecentFavouriteItem);
                        TableInfo _existingRecentFavouriteItem = TableInfo.read(db, "RecentFavouriteItem");
                        if (!_infoRecentFavouriteItem.equals(_existingRecentFavouriteItem)) {
                            return new RoomOpenHelper.ValidationResult("RecentFavouriteItem(arr.documentreadertwo.data.model.RecentFavouriteItem).\n"
                                    + " Expected:\n" + _infoRecentFavouriteItem + "\n"
                                    + " Found:\n" + _existingRecentFavouriteItem, false
                            );
                        }

                        // Same rule here: filePath alone is the key, and pageNumber may not be
                        // null.
                        HashMap<String, TableInfo.Column> _columnsPageNumberFile = new HashMap<>(2);
                        _columnsPageNumberFile.put("filePath", new TableInfo.Column("filePath", "TEXT",
                                true, 1, null, 1));
                        _columnsPageNumberFile.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER",
                                true, 0, null, 1));
                        HashSet _foreignKeysPageNumberFile = new HashSet<>(0);
                        HashSet _indicesPageNumberFile = new HashSet<>(0);
                        TableInfo _infoPageNumberFile = new TableInfo("PageNumberFile", _columnsPageNumberFile, _foreignKeysPageNumberFile, _indicesPageNumberFile);
                        TableInfo _existingPageNumberFile = TableInfo.read(db, "PageNumberFile");
                        if (!_infoPageNumberFile.equals(_existingPageNumberFile)) {
                            return new RoomOpenHelper.ValidationResult("PageNumberFile(arr.documentreadertwo.data.model.PageNumberFile).\n"
                                    + " Expected:\n" + _infoPageNumberFile + "\n"
                                    + " Found:\n" + _existingPageNumberFile, false
                            );
                        }
                        // Reached only when all three tables match what is on disk.
                        return new RoomOpenHelper.ValidationResult(null, true);
                    }
                }
        );
        final Context _context = configuration.context;
        // Throws NullPointerException on a null context before any helper is built.
        Intrinsics.checkNotNullParameter(_context, "context");
        // A null configuration.name gives an in-memory database rather than a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _helper);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DocsItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(DocsItemQuery.class, Collections.emptyList());
        _typeConvertersMap.put(DocsSelectionDao.class, Collections.emptyList());
        _typeConvertersMap.put(PageNumberDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }


    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs, and getAutoMigrations below returns none either.
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        // Arrays.asList over an empty array gives a fixed-size list that callers cannot add to.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final DocsItemDao docsItemDao() {
        // Double-checked locking. The lock is taken only until the DAO exists, and the second null
        // check inside it keeps two threads from each building one. All four accessors lock the
        // same database instance.
        if (docsItemDao != null) {
            return docsItemDao;
        } else {
            synchronized(this) {
                if(docsItemDao == null) {
                    docsItemDao = new DocsItemDaoImpl(this);
                }
                return docsItemDao;
            }
        }
    }

    @Override
    public final DocsItemQuery recentFavouriteDao() {
        // Same double-checked pattern as docsItemDao().
        if (recentFavouriteDao != null) {
            return recentFavouriteDao;
        } else {
            synchronized(this) {
                if(recentFavouriteDao == null) {
                    recentFavouriteDao = new DocsItemDaoImpl2(this);
                }
                return recentFavouriteDao;
            }
        }
    }

    @Override
    public final DocsSelectionDao pageNumberFileDao() {
        // Same double-checked pattern as docsItemDao().
        if (pageNumberFileDao != null) {
            return pageNumberFileDao;
        } else {
            synchronized(this) {
                if(pageNumberFileDao == null) {
                    pageNumberFileDao = new DocsItemDao2(this);
                }
                return pageNumberFileDao;
            }
        }
    }

    @Override
    public final PageNumberDao pageDao() {
        // Same double-checked pattern as docsItemDao().
        if (pageDao != null) {
            return pageDao;
        } else {
            synchronized(this) {
                if(pageDao == null) {
                    pageDao = new PageNumberDaoImpl(this);
                }
                return pageDao;
            }
        }
    }
}
