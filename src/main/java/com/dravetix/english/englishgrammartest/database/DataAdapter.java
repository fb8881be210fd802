/*
 * Reads the app's bundled SQLite data into model lists through a DatabaseHelper, in the order
 * createDatabase, open, any of the load methods, then close. Only open sets the database handle
 * that the loaders query. If a loader runs before open, the handle is null, the exception falls
 * into the generic catch, and the loader returns an empty list. Each loader walks a cursor, builds
 * one model object per row and closes the cursor in finally. SQL errors are logged and rethrown,
 * while any other exception is printed, ends the loop and returns the rows built so far.
 */
package com.dravetix.english.englishgrammartest.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.dravetix.english.englishgrammartest.model.KeywordEntry;
import com.dravetix.english.englishgrammartest.model.TestQuestion;
import com.dravetix.english.englishgrammartest.model.WordEntry;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DataAdapter {

    private final Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public DataAdapter(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Returns this so calls chain, e.g. new DataAdapter(ctx).createDatabase().open(). An
     * IOException becomes an Error, which is unchecked and escapes ordinary catch (Exception)
     * blocks.
     */
    public DataAdapter createDatabase() {
        try {
            dbHelper.createDatabase();
        } catch (IOException ioe) {
            Log.e("DataAdapter", ioe.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");

        }
        return this;
    }

    /**
     * Runs the helper's openDatabase and close first, then keeps the handle from
     * getReadableDatabase for the loaders. A SQLException is logged and rethrown.
     */
    public DataAdapter open() {
        try {
            dbHelper.openDatabase();
            dbHelper.close();
            database = dbHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            Log.e("DataAdapter", "open >>" + sqle.toString());
            throw sqle;
        }
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public ArrayList<TestQuestion> loadTestQuestions() {
        ArrayList<TestQuestion> questions = new ArrayList<TestQuestion>();
        Cursor cursor = null;
        try {
            // The selection is the bare column name row_id, so SQLite keeps only rows whose row_id
            // is non-zero and not null.
            cursor = database.query("test_table", new String[]{"row_id",
                    "question", "answer", "correct"}, "row_id", null, null,
                    null, null);
            // Positions of the '*' separators, shared across rows
            int[] stars = new int[3];
            if (cursor.moveToFirst()) {
                do {
                    TestQuestion testQuestion = new TestQuestion();
                    testQuestion.setId(cursor.getInt(0));
                    testQuestion.setQuestion(cursor.getString(1));

                    // Parse answer options //
                    String answer = cursor.getString(2);
                    // Records the indexes of the first three '*' and stops at the third, so any
                    // later '*' stays inside option D.
                    for (int i = 0, j = 0; i < answer.length(); i++) {
                        if (answer.charAt(i) == '*') {
                            j++;
                            if (j == 1)
                                stars[0] = i;
                            if (j == 2)
                                stars[1] = i;
                            if (j == 3) {
                                stars[2] = i;
                                break;
                            }
                        }
                    }
                    // For "go*goes*went*gone" the stars sit at 2, 7 and 12, giving A "go", B
                    // "goes", C "went" and D "gone". A substring error here reaches the generic
                    // catch and ends the load.
                    testQuestion.setOptionA(answer.substring(0, stars[0]));
                    testQuestion.setOptionB(answer.substring(stars[0] + 1,
                            stars[1]));
                    testQuestion.setOptionC(answer.substring(stars[1] + 1,
                            stars[2]));
                    testQuestion.setOptionD(answer
                            .substring(stars[2] + 1, answer.length()));
                    testQuestion.setCorrect(cursor.getString(3));

                    questions.add(testQuestion);
                } while (cursor.moveToNext());
            }
            return questions;
        } catch (SQLException sqle) {
            Log.e("DataAdapter", "getTestData >>" + sqle.toString());
            throw sqle;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return questions;
    }

    public ArrayList<WordEntry> loadWords() {
        ArrayList<WordEntry> words = new ArrayList<WordEntry>();
        Cursor cursor = null;
        try {
            cursor = database
                    .query("words_common", new String[]{"id", "word",
                                    "pronuciation", "definition", "example"}, "id", null,
                            null, null, null
                    );
            if (cursor.moveToFirst()) {
                do {
                    WordEntry word = new WordEntry();
                    word.setId(cursor.getInt(0));
                    // The word column is stored Base64-encoded and is decoded to bytes, then read
                    // as UTF-8. Invalid Base64 throws IllegalArgumentException, which reaches the
                    // outer catch.
                    byte[] decodeWord = Base64.decode(cursor.getString(1), Base64.DEFAULT);
                    String w = "";
                    try {
                        // Every Java platform must support UTF-8, so the empty-string fallback is
                        // not expected in practice.
                        w = new String(decodeWord, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    word.setWord(w);
                    word.setPronunciation(cursor.getString(2));
                    word.setDefinition(cursor.getString(3));
                    word.setExample(cursor.getString(4));

                    words.add(word);
                } while (cursor.moveToNext());
            }
            return words;
        } catch (SQLException sqle) {
            Log.e("DataAdapter", "getTestData >>" + sqle.toString());
            throw sqle;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return words;
    }

    /**
     * Reads every row of the named table with no filter. The keyword column is decoded the same
     * way as in loadWords.
     */
    public ArrayList<KeywordEntry> loadKeywords(String table_name) {
        ArrayList<KeywordEntry> words = new ArrayList<KeywordEntry>();
        Cursor cursor = null;
        try {
            cursor = database
                    .query(table_name, new String[]{"id", "keyword",
                                    "definition", "examples"}, null, null,
                            null, null, null
                    );
            if (cursor.moveToFirst()) {
                do {
                    KeywordEntry word = new KeywordEntry();
                    word.setId(cursor.getInt(0));
                    byte[] decodeWord = Base64.decode(cursor.getString(1), Base64.DEFAULT);
                    String w = "";
                    try {
                        w = new String(decodeWord, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    word.setKeyword(w);
                    word.setDefinition(cursor.getString(2));
                    word.setExamples(cursor.getString(3));

                    words.add(word);
                } while (cursor.moveToNext());
            }
            return words;
        } catch (SQLException sqle) {
            Log.e("DataAdapter", "getTestData >>" + sqle.toString());
            throw sqle;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return words;
    }
}
