/*
 * Test ContentProvider that answers every query with a cursor of APN and PROXY columns holding the
 * static row, or no rows when row is null. Tests set row before querying and reset it in setup,
 * because the field is shared by all tests. The write methods change nothing.
 */
package com.tencent.open.b;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Telephony;

/** Stands in for the phone's preferred-APN table: one row of the APN name and proxy, or none. */
public class ApnProvider extends ContentProvider {
    static String[] row = null;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri, projection, selection and order are ignored, and the cursor always has these
        // two columns.
        MatrixCursor cursor = new MatrixCursor(new String[]{Telephony.Carriers.APN, Telephony.Carriers.PROXY});
        if (row != null) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
