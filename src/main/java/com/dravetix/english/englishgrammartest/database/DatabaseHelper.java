/*
 * Gives read access to the bundled grammar database as a plain file. createDatabase must run
 * before openDatabase, which opens the copied file directly in read-only mode instead of going
 * through the helper's getReadableDatabase. onCreate and onUpgrade stay empty because the schema
 * arrives with the asset. close releases that direct handle before the helper's own.
 */
package com.dravetix.english.englishgrammartest.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves the database bundled in assets. createDatabase copies it to the app's database path the
 * first time; after that the copy is kept.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "grammar.db";
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // Once the copy exists, the asset is not read again.
        if (file.exists()) {
            return;
        }
        // The databases directory may not exist yet on first launch.
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        // Copies in 8 KB chunks, writing only the bytes each read returned, until read signals the
        // end.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public void openDatabase() throws SQLException {
        // Read-only, so any write through this handle fails.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
            // Cleared so that a second close skips the handle already closed.
            database = null;
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
