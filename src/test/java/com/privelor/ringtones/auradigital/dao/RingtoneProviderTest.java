/*
 * Robolectric tests that reach the ringtone provider only through the application's
 * ContentResolver and check the behaviour seen from outside. They cover the seeded catalogue,
 * queries on the collection, single-item and filter URIs, inserts, updates, deletes, MIME types,
 * change notifications, and replacing an existing database. The helpers build the three URI
 * shapes, collect `_id` values from a query, and wrap one value in ContentValues. The counts and
 * ids that the tests assert rely on each test starting from the freshly seeded catalogue of 158
 * rows.
 */
package com.privelor.ringtones.auradigital.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.privelor.ringtones.auradigital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Drives RingtoneProvider through the application's ContentResolver, as registered by the manifest. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneProviderTest {

    private static final Uri RINGTONES = RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_URI;

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * item(77) gives the collection URI with "/77" appended.
     */
    private static Uri item(int id) {
        return Uri.withAppendedPath(RINGTONES, String.valueOf(id));
    }

    /**
     * appendPath encodes the text, so a value with spaces or a quote, such as "It's", reaches the
     * provider as one path segment after "filter".
     */
    private static Uri filter(String text) {
        return RINGTONES.buildUpon().appendPath("filter").appendPath(text).build();
    }

    /**
     * Collects column 0 of every row in cursor order. The try-with-resources closes the cursor
     * even when an assertion inside it fails.
     */
    private List<Integer> ids(Uri uri, String selection, String[] args, String sort) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = resolver.query(uri, new String[]{"_id"}, selection, args, sort)) {
            while (c.moveToNext()) ids.add(c.getInt(0));
        }
        return ids;
    }

    private static ContentValues values(String key, Object value) {
        ContentValues values = new ContentValues();
        // Every value is stored in its String form, so 1 becomes "1". The later numeric
        // comparisons depend on the table's column types.
        values.put(key, String.valueOf(value));
        return values;
    }

    @Test
    public void firstOpenSeedsTheCatalogue() {
        try (Cursor c = resolver.query(RINGTONES, RingtoneProviderMetaData.RingtoneTableMetaData.PROJECTION,
                null, null, "_id")) {
            assertEquals(158, c.getCount());
            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndexOrThrow("_id"));
                // Ids run from 1 to 158 without gaps, so the row at position p holds id p + 1.
                assertEquals(c.getPosition() + 1, id);
                assertEquals(context.getResources().getIdentifier("a" + id, "raw", context.getPackageName()),
                        c.getInt(c.getColumnIndexOrThrow("raw_id")));
                assertEquals(0, c.getInt(c.getColumnIndexOrThrow("is_saved")));
                assertEquals(0, c.getInt(c.getColumnIndexOrThrow("is_favorite")));
                // Only the last five seeded tones, 154 to 158, are flagged new.
                assertEquals(id >= 154 ? 1 : 0, c.getInt(c.getColumnIndexOrThrow("is_new")));
                assertTrue(c.isNull(c.getColumnIndexOrThrow("is_playing")));
            }
            // Position 76 is id 77, the same row that the single-item test fetches.
            c.moveToPosition(76);
            assertEquals(R.drawable.a31, c.getInt(c.getColumnIndexOrThrow("image_id")));
            assertEquals("Drops", c.getString(c.getColumnIndexOrThrow("name")));
        }
    }

    @Test
    public void listTakesProjectionSelectionAndSortOrder() {
        try (Cursor c = resolver.query(RINGTONES, new String[]{"_id", "name"}, "is_new = ?", new String[]{"1"},
                "_id DESC")) {
            assertEquals(2, c.getColumnCount());
        }
        assertEquals(List.of(158, 157, 156, 155, 154), ids(RINGTONES, "is_new = ?", new String[]{"1"}, "_id DESC"));
    }

    @Test
    public void oneToneByIdIsOnlyNarrowedBySelection() {
        assertEquals(List.of(77), ids(item(77), null, null, null));
        // The id in the URI is combined with the selection. Row 77 is not new, so adding "is_new =
        // 1" leaves no rows.
        assertEquals(List.of(), ids(item(77), "is_new = ?", new String[]{"1"}, null));
    }

    @Test
    public void filterMatchesNamePrefixInAnyCaseAndEscapesQuotes() {
        // The mixed-case input still matches names that begin "Digital W", so the match ignores
        // case.
        try (Cursor c = resolver.query(filter("dIGITAL w"), new String[]{"name"}, null, null, null)) {
            assertTrue(c.getCount() > 0);
            while (c.moveToNext()) assertTrue(c.getString(0).startsWith("Digital W"));
        }
        // "orld" occurs inside a name but not at its start, so the filter matches prefixes only.
        assertEquals(List.of(), ids(filter("orld"), null, null, null));
        // The apostrophe must not break the query: it returns an empty result and does not throw.
        assertEquals(List.of(), ids(filter("It's"), null, null, null));
    }

    @Test
    public void insertNeedsANewIdOnTheCollection() {
        ContentValues values = values("_id", 200);
        values.put("name", "Mine");
        Uri uri = resolver.insert(RINGTONES, values);
        // The returned URI is the collection URI with the new id appended.
        assertEquals(item(200), uri);
        try (Cursor c = resolver.query(uri, new String[]{"name"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Mine", c.getString(0));
        }
        // An insert without an `_id` is rejected with an SQLException, and so is the duplicate id
        // 1.
        assertThrows(SQLException.class, () -> resolver.insert(RINGTONES, values("name", "No id")));
        assertThrows(SQLException.class, () -> resolver.insert(RINGTONES, values("_id", 1)));
        // Inserting on an item URI is refused with IllegalArgumentException, not SQLException.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(item(201), values("_id", 201)));
    }

    @Test
    public void updateByIdAndBySelectionCountsRows() {
        assertEquals(1, resolver.update(item(5), values("is_favorite", 1), null, null));
        assertEquals(List.of(5), ids(RINGTONES, "is_favorite = 1", null, null));
        assertEquals(5, resolver.update(RINGTONES, values("is_saved", 1), "is_new = ?", new String[]{"1"}));
        assertEquals(List.of(154, 155, 156, 157, 158), ids(RINGTONES, "is_saved = 1", null, "_id"));
    }

    @Test
    public void deleteByIdAndBySelectionCountsRows() {
        assertEquals(1, resolver.delete(item(5), null, null));
        // Ids 151 to 158 are eight rows. Row 5, already deleted, lies outside that range.
        assertEquals(8, resolver.delete(RINGTONES, "_id > ?", new String[]{"150"}));
        // 158 - 1 - 8 leaves 149 rows.
        assertEquals(149, ids(RINGTONES, null, null, null).size());
    }

    @Test
    public void getTypeKnowsTheThreeUris() {
        assertEquals("vnd.android.cursor.dir/vnd.aura.ringtone", resolver.getType(RINGTONES));
        assertEquals("vnd.android.cursor.item/vnd.aura.ringtone", resolver.getType(item(3)));
        assertEquals("vnd.android.cursor.dir/vnd.aura.ringtone", resolver.getType(filter("a")));
        // Two extra segments after the collection match none of the three URI shapes.
        Uri unknown = Uri.withAppendedPath(RINGTONES, "x/y");
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
    }

    @Test
    public void writesNotifyAndCursorsWatchTheRequestUri() {
        try (Cursor c = resolver.query(item(9), null, null, null, null)) {
            // Each cursor watches the exact URI it was queried with.
            assertEquals(item(9), c.getNotificationUri());
        }
        resolver.insert(RINGTONES, values("_id", 300));
        resolver.update(item(9), values("is_saved", 1), null, null);
        resolver.delete(RINGTONES, "_id = ?", new String[]{"300"});
        List<Uri> notified = new ArrayList<>();
        shadowOf(resolver).getNotifiedUris().forEach(n -> notified.add(n.uri));
        // Notifications follow the order of the writes. The insert announces the new item's URI,
        // while the update and the delete announce the URI each was called with.
        assertEquals(List.of(item(300), item(9), RINGTONES), notified);
    }

    @Test
    public void olderDatabaseIsDroppedAndReseeded() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("aura.db"), null);
        old.execSQL("CREATE TABLE ringtones (_id INTEGER PRIMARY KEY, name TEXT)");
        old.execSQL("INSERT INTO ringtones VALUES (999, 'Old')");
        // A database with another table layout, a foreign row 999 and version 91 already exists
        // before the provider first opens it.
        old.setVersion(91);
        old.close();
        // This first query opens the existing database, and it must return only the 158 seeded
        // rows, so the old table and its row 999 are discarded.
        List<Integer> ids = ids(RINGTONES, null, null, null);
        assertEquals(158, ids.size());
        assertFalse(ids.contains(999));
    }
}
