/*
 * Keeps one process-wide Room database, built from a bundled asset, and exposes its word DAO.
 * getInstance(Context) and Companion.getDatabase read the volatile instance and, only while it is
 * null, take the shared lock, check again, then build and store it. The file name and the asset
 * name both come from databaseName.
 */
package com.dalnelor.aksharam.db;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {

    public abstract WordDao getWordDao();

    /**
     * Volatile so the unlocked fast path sees a fully built database once another thread stores
     * it.
     */
    private static volatile AppDatabase instance;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private AppDatabase buildDatabase(Context context) {

            // With the default name both the file and the asset are "dictionary.db"; the asset is
            // copied when the file does not exist yet, and destructive fallback drops and
            // recreates tables instead of failing when no migration covers a version change.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, getDbName() + ".db");
            builder.createFromAsset(getDbName() + ".db");
            builder.fallbackToDestructiveMigration();
            AppDatabase database = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(\n  \u2026uctiveMigration().build()");
            return database;
        }

        // Singleton prevents multiple instances of database opening at the
        // same time.
        public final AppDatabase getDatabase(Context context) {
            AppDatabase appDatabase = AppDatabase.getInstance();
            if (appDatabase == null) {
                synchronized (AppDatabase.getLock()) {
                    Log.e("DB", "CREATING ROOM DB");
                    // Read again under the lock because another thread may have built the database
                    // while this one waited.
                    appDatabase = AppDatabase.getInstance();
                    if (appDatabase == null) {
                        AppDatabase.Companion companion = AppDatabase.Companion;

                        AppDatabase instance;
                        // A null context throws NullPointerException, but only when the database
                        // has not been built yet.
                        if (context == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        instance = companion.buildDatabase(context);
                        AppDatabase.setInstance(instance);
                        appDatabase = instance;

                    }
                }

                return appDatabase;
            } else {
                return appDatabase;
            }
        }

        public final String getDbName() {
            return AppDatabase.getDatabaseName();
        }

    }

    public static final void setInstance(AppDatabase database) {
        instance = database;
    }

    private static String databaseName = "dictionary";

    public static final String getDatabaseName() {
        return databaseName;
    }

    public static final AppDatabase getInstance() {
        return instance;
    }

    public static final AppDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    private static final Object lock = new Object();

    public static final Object getLock() {
        return lock;
    }
}
