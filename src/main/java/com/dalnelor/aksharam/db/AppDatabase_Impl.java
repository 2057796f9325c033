/*
 * Supplies the concrete Room database for tbl_word and tbl_favorite. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates those tables at schema version 5, and
 * Room calls it on first open or on a version change. The invalidation tracker watches both
 * tables, clearAllTables empties them, and getWordDao lazily builds one WordDaoImpl bound to this
 * database.
 */
package com.dalnelor.aksharam.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
	private volatile WordDao _wordDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// Schema version 5; a file at another version goes through Room's migration handling,
		// which with the AppDatabase builder may end in dropAllTables then createAllTables.
		RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_word` (`id` INTEGER NOT NULL, `eng` TEXT NOT NULL, `pos` TEXT NOT NULL, `mal` TEXT NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_favorite` (`_id` INTEGER NOT NULL, `en_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The hash stored here is read back on later opens and compared with the one
				// passed to RoomOpenHelper, so a schema that changed without a version change is
				// detected.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5fee3a294dd6b64865bc6a4c583b3f93')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `tbl_word`");
				_db.execSQL("DROP TABLE IF EXISTS `tbl_favorite`");
				// Listeners learn of the destructive reset only after both tables are gone.
				if (AppDatabase_Impl.this.mCallbacks != null)
					for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
						AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
					}
			}

			@Override
			protected void onCreate(SupportSQLiteDatabase _db) {
				if (AppDatabase_Impl.this.mCallbacks != null)
					for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
						AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
					}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// The database reference and invalidation tracker are set before user callbacks
				// run, so a callback can already query and observe the tables.
				AppDatabase_Impl.this.mDatabase = _db;
				AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (AppDatabase_Impl.this.mCallbacks != null)
					for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
						AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
					}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
				// Removes any Room FTS content-sync triggers left after a migration.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// The expected shape is built in code and compared with what TableInfo.read finds
				// in the file; Column arguments are name, type, not-null, primary-key position (1
				// for id, 0 otherwise) and default. Since the file comes from an asset, its tables
				// must match exactly: an asset whose eng column allowed NULL would fail here.
				final HashMap<String, TableInfo.Column> _columnsTblWord = new HashMap<String, TableInfo.Column>(4);
				_columnsTblWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTblWord.put("eng", new TableInfo.Column("eng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTblWord.put("pos", new TableInfo.Column("pos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTblWord.put("mal", new TableInfo.Column("mal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTblWord = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTblWord = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTblWord = new TableInfo("tbl_word", _columnsTblWord, _foreignKeysTblWord, _indicesTblWord);
				final TableInfo _existingTblWord = TableInfo.read(_db, "tbl_word");
				if (!_infoTblWord.equals(_existingTblWord)) {
					// An invalid result makes Room throw IllegalStateException carrying this
					// expected-versus-found text.
					return new RoomOpenHelper.ValidationResult(false, "tbl_word(com.dalnelor.aksharam.db.EngWordEntity).\n"
							+ " Expected:\n" + _infoTblWord + "\n"
							+ " Found:\n" + _existingTblWord);
				}
				final HashMap<String, TableInfo.Column> _columnsTblFavorite = new HashMap<String, TableInfo.Column>(2);
				_columnsTblFavorite.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsTblFavorite.put("en_id", new TableInfo.Column("en_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final HashSet<TableInfo.ForeignKey> _foreignKeysTblFavorite = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesTblFavorite = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoTblFavorite = new TableInfo("tbl_favorite", _columnsTblFavorite, _foreignKeysTblFavorite, _indicesTblFavorite);
				final TableInfo _existingTblFavorite = TableInfo.read(_db, "tbl_favorite");
				if (!_infoTblFavorite.equals(_existingTblFavorite)) {
					return new RoomOpenHelper.ValidationResult(false, "tbl_favorite(com.dalnelor.aksharam.db.FavWordEntity).\n"
							+ " Expected:\n" + _infoTblFavorite + "\n"
							+ " Found:\n" + _existingTblFavorite);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "5fee3a294dd6b64865bc6a4c583b3f93", "7e6d6a37ab2f36c6763707296144d078");
		final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
		_sqliteConfigBuilder.name(config.name).callback(_openHelper);
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only these two table names are tracked; there are no shadow FTS tables or views to map.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_word", "tbl_favorite");
	}

	@Override
	public void clearAllTables() {
		// Blocking work, so the main thread is rejected before any write.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `tbl_word`");
			_db.execSQL("DELETE FROM `tbl_favorite`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs after endTransaction so the deletes are committed; the WAL checkpoint and
			// VACUUM then shrink the file, and VACUUM is skipped while an outer transaction is
			// still open because SQLite cannot vacuum inside one.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public WordDao getWordDao() {
		// Checked once without the lock and again inside it so concurrent callers share one
		// WordDaoImpl.
		if (_wordDao != null) {
			return _wordDao;
		} else {
			synchronized (this) {
				if (_wordDao == null) {
					_wordDao = new WordDaoImpl(this);
				}
				return _wordDao;
			}
		}
	}
}
