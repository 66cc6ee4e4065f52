/*
 * Concrete Room database for three tables (DocsItem, RecentFavouriteItem, PageNumberFile) at
 * schema version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates those tables and writes IDENTITY_HASH into room_master_table, and Room checks that
 * stored value against the constant when the file is opened. onOpen keeps the opened handle and
 * starts the invalidation tracker, which watches the same three tables. Each of the four DAO
 * accessors builds its implementation on the first call and returns that same instance afterwards.
 * No type converters, auto-migration specs or auto migrations are declared.
 */
package arr.documentreadertwo.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.docs.dao.DocsItemDao;
import app.docs.dao.DocsSelectionDaoImpl;
import app.docs.dao.DocsItemDaoImpl;
import app.docs.dao.DocsItemQueryImpl;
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

public final class DocsDatabase_Impl extends DocsDatabase {
    /**
     * Cached DAO instances, filled lazily by the accessors below; volatile makes a fully built
     * instance visible to other threads that read the field outside the lock.
     */
    public volatile DocsItemDaoImpl docsItemDao;
    public volatile DocsItemQueryImpl recentFavouriteDao;
    public volatile DocsSelectionDaoImpl pageNumberFileDao;
    public volatile PageNumberDaoImpl pageDao;
    /** Schema fingerprint kept in room_master_table; change it with the schema. */
    static final String IDENTITY_HASH = "docs-schema-1";

    /**
     * Empties the three entity tables in one transaction, so either all are cleared or none are;
     * room_master_table is left alone, so the identity stamp survives. It must run off the main
     * thread, or assertNotMainThread throws.
     */
    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // beginTransaction comes before the deletes and endTransaction sits in finally, so a
            // failing DELETE rolls back every earlier delete because setTransactionSuccessful is
            // never reached.
            beginTransaction();
            db.execSQL("DELETE FROM `DocsItem`");
            db.execSQL("DELETE FROM `RecentFavouriteItem`");
            db.execSQL("DELETE FROM `PageNumberFile`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }


    /**
     * Builds the tracker with no shadow tables and no views; only changes to these three table
     * names notify observers, so a table added to the schema must also be added to this array.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"DocsItem", "RecentFavouriteItem", "PageNumberFile"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version; raising it without a matching
        // Migration makes Room unable to open an older file.
        RoomOpenHelper _helper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void createAllTables(SupportSQLiteDatabase db) {
                        // DocsItem is keyed by path, so inserting a second row with the same path
                        // conflicts with the first; only extension and size may be NULL, and the
                        // flag columns are stored as INTEGER.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `DocsItem` (`path` TEXT NOT NULL, `title` TEXT NOT NULL, `extension` TEXT, `size` TEXT, `sizeSorting` INTEGER NOT NULL, `date` TEXT NOT NULL, `dateSorting` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `isRecent` INTEGER NOT NULL, `dateRecentSorting` INTEGER NOT NULL, `dateFavouriteSorting` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                        // RecentFavouriteItem and PageNumberFile are both keyed by filePath, so
                        // each table holds at most one row per file.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentFavouriteItem` (`filePath` TEXT NOT NULL, `dateFavouriteSorting` INTEGER NOT NULL, `dateRecentSorting` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `PageNumberFile` (`filePath` TEXT NOT NULL, `pageNumber` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The fixed id 42 together with INSERT OR REPLACE keeps a single stamp
                        // row, overwritten on each create, instead of adding a new row every time.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase db) {
                        // Drops only the entity tables; room_master_table is not dropped here.
                        db.execSQL("DROP TABLE IF EXISTS `DocsItem`");
                        db.execSQL("DROP TABLE IF EXISTS `RecentFavouriteItem`");
                        db.execSQL("DROP TABLE IF EXISTS `PageNumberFile`");
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase db) {
                    }

                    // Keeps the handle in mDatabase before starting the tracker, which then works
                    // against this open database.
                    @Override
                    public final void onOpen(SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }

                    // Compares the expected schema of every entity with the one found on disk
                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // The expected column sets are rebuilt here and compared with what
                        // TableInfo.read finds on disk. Each Column gets name, SQL type, NOT NULL
                        // flag and position in the primary key, where 1 marks path as the only key
                        // column and 0 means not part of the key. Any drift between these
                        // definitions and the CREATE statements above fails validation.
                        HashMap<String, TableInfo.Column> _columnsDocsItem = new HashMap<>(12);
                        _columnsDocsItem.put("path", new TableInfo.Column("path", "TEXT",
                                true, 1, null, 1));
                        _columnsDocsItem.put("title", new TableInfo.Column("title", "TEXT",
                                true, 0, null, 1));
                        // extension and size are the only nullable DocsItem columns, matching the
                        // missing NOT NULL in the CREATE statement.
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
                        // The first table that differs ends validation with its expected and found
                        // layouts; tables after it are not checked in that call.
                        if (!_infoDocsItem.equals(_existingDocsItem)) {
                            return new RoomOpenHelper.ValidationResult(false, "DocsItem(arr.documentreadertwo.data.model.DocsItem).\n"
                                    + " Expected:\n" + _infoDocsItem + "\n"
                                    + " Found:\n" + _existingDocsItem
                            );
                        }

                        // Second table: three columns with filePath as the sole primary key
                        // column.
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
                            return new RoomOpenHelper.ValidationResult(false, "RecentFavouriteItem(arr.documentreadertwo.data.model.RecentFavouriteItem).\n"
                                    + " Expected:\n" + _infoRecentFavouriteItem + "\n"
                                    + " Found:\n" + _existingRecentFavouriteItem
                            );
                        }

                        // Third table: filePath as key plus a non-null pageNumber.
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
                            return new RoomOpenHelper.ValidationResult(false, "PageNumberFile(arr.documentreadertwo.data.model.PageNumberFile).\n"
                                    + " Expected:\n" + _infoPageNumberFile + "\n"
                                    + " Found:\n" + _existingPageNumberFile
                            );
                        }
                        // Reached only when all three tables matched their expected layout.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, IDENTITY_HASH, IDENTITY_HASH
        );
        final Context _context = configuration.context;
        // Throws if the configuration carries no context, before any helper is built.
        Intrinsics.checkNotNullParameter(_context, "context");
        // The RoomOpenHelper is registered as the SQLite callback, so its create, open and
        // validation hooks run when the factory's helper opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_helper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Each DAO interface is mapped to an empty list, meaning none of them needs a type converter.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DocsItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(DocsItemQuery.class, Collections.emptyList());
        _typeConvertersMap.put(DocsSelectionDao.class, Collections.emptyList());
        _typeConvertersMap.put(PageNumberDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }


    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty list, so Room has no automatic migrations to apply.
     */
    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Double-checked lazy creation: the unlocked read serves later calls cheaply, and the second
     * null check inside the lock stops two racing threads from each building a DocsItemDaoImpl.
     */
    @Override
    public final DocsItemDao docsItemDao() {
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

    /**
     * Same lazy pattern; the field named recentFavouriteDao holds a DocsItemQueryImpl.
     */
    @Override
    public final DocsItemQuery recentFavouriteDao() {
        if (recentFavouriteDao != null) {
            return recentFavouriteDao;
        } else {
            synchronized(this) {
                if(recentFavouriteDao == null) {
                    recentFavouriteDao = new DocsItemQueryImpl(this);
                }
                return recentFavouriteDao;
            }
        }
    }

    /**
     * Same lazy pattern; the field named pageNumberFileDao holds a DocsSelectionDaoImpl.
     */
    @Override
    public final DocsSelectionDao pageNumberFileDao() {
        if (pageNumberFileDao != null) {
            return pageNumberFileDao;
        } else {
            synchronized(this) {
                if(pageNumberFileDao == null) {
                    pageNumberFileDao = new DocsSelectionDaoImpl(this);
                }
                return pageNumberFileDao;
            }
        }
    }

    /**
     * Same lazy pattern for the PageNumberDaoImpl, created once per database instance.
     */
    @Override
    public final PageNumberDao pageDao() {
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
