/*
 * Serves a single SQLite table of ringtones, held in aura.db, through a ContentProvider that
 * understands three URI shapes: the whole collection, one row by numeric id, and a prefix match on
 * the name. Each of query, insert, update and delete matches the incoming URI to a code, picks the
 * matching where clause, runs it against the database owned by the nested open helper, and then
 * notifies the content resolver so that observers reload. The helper creates the table the first
 * time a database is requested and fills it with 158 bundled rows in one transaction. Any higher
 * schema version drops and rebuilds the table. The provider's onCreate must run first, because
 * every other method dereferences mOpenHelper.
 */
package com.privelor.ringtones.auradigital.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.privelor.ringtones.auradigital.R;
import com.privelor.ringtones.auradigital.Ringtone;

import java.util.HashMap;
import java.util.Map;

/**
 * Clients reach this provider through its authority, and every route is served from the single
 * ringtones table.
 */
public class RingtoneProvider extends ContentProvider {

    private static final String TAG = "RingtoneProvider";

    /**
     * Built once in the static block below. A URI that fits none of the three patterns returns
     * NO_MATCH, so it falls into the default branch of each switch and ends in an
     * IllegalArgumentException.
     */
    private static final UriMatcher sUriMatcher;

    /**
     * The three route codes returned by sUriMatcher. Each switch below branches on these values,
     * so each one must stay distinct.
     */
    private static final int RINGTONES = 1;
    private static final int RINGTONE_ID = 2;
    private static final int RINGTONE_FILTER = 3;
    /**
     * Sets the length of the seed array in initTable, which fills indices 0 to 157 exactly. If
     * another tone is added at index 158 without raising this value, that line throws
     * ArrayIndexOutOfBoundsException. If the value is raised but the new slots are left unfilled,
     * the insert loop meets null entries.
     */
    public static final int INITIAL_CAPACITY = 158; //last tone
    public static Map<Integer, Ringtone> soundMap = new HashMap<Integer, Ringtone>(INITIAL_CAPACITY);

    /**
     * These are the starting values written into is_favorite and is_saved for every bundled row. A
     * freshly created or upgraded database therefore starts with nothing favourited and nothing
     * saved.
     */
    private static final int INIT_FAVORITE = 0;
    private static final int INIT_NEW = 0;
    private static final int INIT_SAVED = 0;

    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The "#" wildcard matches only digits. So ringtones/42 maps to RINGTONE_ID, while
        // ringtones/abc matches nothing and is rejected.
        sUriMatcher.addURI("com.privelor.ringtones.auradigital.provider.ringtone", "ringtones", RINGTONES);
        sUriMatcher.addURI("com.privelor.ringtones.auradigital.provider.ringtone", "ringtones/#", RINGTONE_ID);
        // The "*" wildcard takes any single segment. Because "filter" is not numeric,
        // ringtones/filter/x can never collide with the RINGTONE_ID pattern.
        sUriMatcher.addURI("com.privelor.ringtones.auradigital.provider.ringtone", "ringtones/filter/*", RINGTONE_FILTER);
    }

    /**
     * Assigned in onCreate. Creating the helper does not open the file; the first
     * getReadableDatabase or getWritableDatabase call does that.
     */
    private RingtonesOpenHelper mOpenHelper;


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // On first use this call may run the helper's onCreate or onUpgrade, so seeding happens
        // lazily here and not when the provider starts.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;

        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                // A null selection removes every row in the table.
                count = db.delete(
                        "ringtones",
                        selection,
                        selectionArgs);
                break;

            case RINGTONE_ID:
                String ringtoneId = uri.getPathSegments().get(1);
                // The caller's selection is wrapped in parentheses, as in "_id=42 AND (name=? OR
                // is_new=1)". Without the parentheses, an OR inside the selection could widen the
                // delete beyond row 42.
                count = db.delete(
                        "ringtones",
                        "_id=" + ringtoneId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs);
                break;

            // RINGTONE_FILTER has no branch here, so a delete on a filter URI is rejected with the
            // same exception as an unknown URI.
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified with the URI exactly as the caller passed it, even when count is
        // 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }


    @Override
    public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                // A dir type signals a cursor of many rows, and an item type signals a single row.
                return "vnd.android.cursor.dir/vnd.aura.ringtone";

            case RINGTONE_ID:
                return "vnd.android.cursor.item/vnd.aura.ringtone";

            // A name prefix can match several rows, so the filter route reports the dir type as
            // well.
            case RINGTONE_FILTER:
                return "vnd.android.cursor.dir/vnd.aura.ringtone";

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);

        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Inserts are accepted only on the collection URI. Both the item URI and the filter URI
        // are rejected here.
        if (sUriMatcher.match(uri) != RINGTONES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        ContentValues values;

        // No id is generated for the caller. The row's _id must come in the values, or the method
        // throws before it touches the database.
        if (initialValues.containsKey("_id")) {
            values = initialValues;
        } else {
            throw new SQLException("Failed to insert row because Ringtone ID is needed " + uri);
        }

        // Only the value set of the row with _id 1 is written to the log.
        if (values.getAsInteger("_id") == 1)
            Log.e("provider", values.toString());

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        // The _id column is the table's INTEGER primary key, so it aliases SQLite's rowid and the
        // returned rowId equals the supplied _id. For example, _id 160 yields …/160. A duplicate
        // _id makes insert return -1 instead of throwing, which then leads to the SQLException
        // below.
        long rowId = db.insert(
                "ringtones",
                "_id",
                values);

        if (rowId > 0) {
            // The item URI is built from the metadata's CONTENT_URI, not from the incoming uri.
            // Observers of that row's URI are the ones told about the new row.
            Uri ringtoneUri = ContentUris.withAppendedId(RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(ringtoneUri, null);
            return ringtoneUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }


    @Override
    public boolean onCreate() {
        Log.d(TAG, "Creating SQLite Open Helper.");
        // Only the helper object is created here. The database file is opened, created or upgraded
        // later, on the first query, insert, update or delete.
        mOpenHelper = new RingtonesOpenHelper(getContext());
        return (mOpenHelper != null);
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        Cursor c = null;

        // Every route reads the same table and differs only in the where fragment appended to the
        // builder.
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                qb.setTables("ringtones");
                break;

            case RINGTONE_ID:
                qb.setTables("ringtones");
                // The builder places this fragment in front of the caller's selection. For
                // ringtones/42 with a selection "is_new=1", the query becomes WHERE (_id=42) AND
                // (is_new=1).
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;

            case RINGTONE_FILTER:
                // prefix match on the ringtone name
                String filterTitle = uri.getPathSegments().get(2);
                qb.setTables("ringtones");
                qb.appendWhere("name like ");
                // The text is quoted and its single quotes are escaped, which yields name like
                // 'Dig%'. SQLite's LIKE ignores ASCII case, so "dig" also matches "Digital Bird".
                // Any % or _ typed in the filter still acts as a wildcard, since only quotes are
                // escaped.
                qb.appendWhereEscapeString(filterTitle + "%");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // As with the writable database, this first read can trigger creation and seeding of the
        // table.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        // No grouping, having clause or limit is applied, so every matching row comes back in
        // sortOrder.
        c = qb.query(
                db,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder,
                null
        );

        // An empty result is only logged, together with the SQL built for it. The empty cursor is
        // still returned to the caller.
        if (c.getCount() == 0) {
            Log.e(TAG, "The query returned no results: " + qb.buildQuery(projection, selection, selectionArgs, null, null, sortOrder, null));
        }

        // Binding the cursor to the request URI lets the notifyChange calls in insert, update and
        // delete tell this cursor's observers to requery.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // This method follows the same routing as delete. A filter URI is rejected, and an id URI
        // narrows the caller's selection to that one row.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;

        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                // The keys in contentValues must be column names from the ringtones schema, or
                // SQLite fails the update.
                count = db.update("ringtones", contentValues, selection, selectionArgs);
                break;

            case RINGTONE_ID:
                String ringtoneId = uri.getPathSegments().get(1);
                // The expression builds a clause such as "_id=7 AND (is_favorite=0)". The
                // parentheses keep the caller's clause bound to row 7.
                count = db.update("ringtones",
                        contentValues,
                        "_id"
                                + "=" + ringtoneId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Owns the aura.db file. It creates and seeds the ringtones table on first open and rebuilds
     * it whenever the version passed to super is raised.
     */
    private static class RingtonesOpenHelper extends SQLiteOpenHelper {

        private static final String TAG = "RingtonesOpenHelper";
        /**
         * The is_playing column is never written by initTable, so seeded rows hold NULL there
         * until an update sets it.
         */
        private static final String RINGTONES_TABLE_CREATE = " CREATE TABLE IF NOT EXISTS ringtones (_id INTEGER NOT NULL,raw_id INTEGER,image_id INTEGER,is_saved INTEGER,name TEXT,is_favorite INTEGER,is_playing INTEGER,is_new INTEGER, PRIMARY KEY ( _id ), UNIQUE ( _id ))";
        private static final String DROP_RINGTONES_TABLE = " DROP TABLE IF EXISTS ringtones";

        private static Context context;

        public RingtonesOpenHelper(Context context) {
            // Raising the version number passed here makes existing installs run onUpgrade on
            // their next open, which wipes and reseeds the table.
            super(context, "aura.db", null, 92);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "Creating new tables: " + RINGTONES_TABLE_CREATE);
            // The table is created first, because initTable inserts into it.
            db.execSQL(RINGTONES_TABLE_CREATE);
            initTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // The drop removes every user flag along with the rows, such as is_favorite and
            // is_saved. onCreate then reseeds the bundled defaults.
            db.execSQL(DROP_RINGTONES_TABLE);
            onCreate(db);
        }

        // Seeds the table with the bundled ringtones.
        private void initTable(SQLiteDatabase db) {
            // Each slot must be filled before the insert loop, because the loop calls methods on
            // every element.
            final Ringtone ringtones[] = new Ringtone[INITIAL_CAPACITY];

            // The arguments are the id, a raw sound resource, a drawable and a title. Each id is
            // its index plus one, so ringtones[0] has id 1, and the id becomes _id. A repeated id
            // makes that row's insert return -1, and the row is simply absent.
            ringtones[0] = new Ringtone(1, R.raw.a1, R.drawable.a1, "Android Sound");
            ringtones[1] = new Ringtone(2, R.raw.a2, R.drawable.a2, "Sonar Ball");
            ringtones[2] = new Ringtone(3, R.raw.a3, R.drawable.a3, "Digital Rythim");
            ringtones[3] = new Ringtone(4, R.raw.a4, R.drawable.a4, "Trance Bell");
            ringtones[4] = new Ringtone(5, R.raw.a5, R.drawable.a5, "Cool Digital SMS");
            ringtones[5] = new Ringtone(6, R.raw.a6, R.drawable.a6, "Sonar Digital");
            ringtones[6] = new Ringtone(7, R.raw.a7, R.drawable.a7, "Cool Tone");
            ringtones[7] = new Ringtone(8, R.raw.a8, R.drawable.a8, "Message");
            ringtones[8] = new Ringtone(9, R.raw.a9, R.drawable.a9, "Digital Bells 3D");
            ringtones[9] = new Ringtone(10, R.raw.a10, R.drawable.a10, "Echo Sound");
            ringtones[10] = new Ringtone(11, R.raw.a11, R.drawable.a11, "Digital Drum Effect");
            ringtones[11] = new Ringtone(12, R.raw.a12, R.drawable.a12, "Sonar Bells");
            ringtones[12] = new Ringtone(13, R.raw.a13, R.drawable.a13, "Nice Digital Sound");
            ringtones[13] = new Ringtone(14, R.raw.a14, R.drawable.a14, "Digital Bird");
            ringtones[14] = new Ringtone(15, R.raw.a15, R.drawable.a15, "Sonar Sound");
            ringtones[15] = new Ringtone(16, R.raw.a16, R.drawable.a16, "Digital Mix");
            ringtones[16] = new Ringtone(17, R.raw.a17, R.drawable.a17, "Sonar Mix Effect");
            ringtones[17] = new Ringtone(18, R.raw.a18, R.drawable.a18, "Laser Effect");
            ringtones[18] = new Ringtone(19, R.raw.a19, R.drawable.a19, "Digital Chimes");
            ringtones[19] = new Ringtone(20, R.raw.a20, R.drawable.a20, "New World Sound");
            ringtones[20] = new Ringtone(21, R.raw.a21, R.drawable.a21, "Digital Club");
            ringtones[21] = new Ringtone(22, R.raw.a22, R.drawable.a22, "Digital Nokia");
            ringtones[22] = new Ringtone(23, R.raw.a23, R.drawable.a23, "Cool SMS");
            ringtones[23] = new Ringtone(24, R.raw.a24, R.drawable.a24, "Digital Sounds Mix");
            ringtones[24] = new Ringtone(25, R.raw.a25, R.drawable.a25, "Digital Romance");
            ringtones[25] = new Ringtone(26, R.raw.a26, R.drawable.a26, "Short Tone");
            ringtones[26] = new Ringtone(27, R.raw.a27, R.drawable.a27, "Nice Sound");
            ringtones[27] = new Ringtone(28, R.raw.a28, R.drawable.a28, "Sonar Ball Echo");
            ringtones[28] = new Ringtone(29, R.raw.a29, R.drawable.a29, "Echo Rythim");
            ringtones[29] = new Ringtone(30, R.raw.a30, R.drawable.a30, "Soft Sound");
            ringtones[30] = new Ringtone(31, R.raw.a31, R.drawable.a31, "Mystery");
            ringtones[31] = new Ringtone(32, R.raw.a32, R.drawable.a32, "Nice Bells");
            ringtones[32] = new Ringtone(33, R.raw.a33, R.drawable.a33, "Cool Sound");
            ringtones[33] = new Ringtone(34, R.raw.a34, R.drawable.a34, "Short");
            ringtones[34] = new Ringtone(35, R.raw.a35, R.drawable.a35, "Cool Effect Digi");
            ringtones[35] = new Ringtone(36, R.raw.a36, R.drawable.a36, "Digital Effect Balls");
            ringtones[36] = new Ringtone(37, R.raw.a37, R.drawable.a37, "Digital Mix");
            ringtones[37] = new Ringtone(38, R.raw.a38, R.drawable.a38, "Digital Phone Bubbles");
            ringtones[38] = new Ringtone(39, R.raw.a39, R.drawable.a39, "Electric Effect");
            ringtones[39] = new Ringtone(40, R.raw.a40, R.drawable.a40, "Loop");
            ringtones[40] = new Ringtone(41, R.raw.a41, R.drawable.a41, "Space Effect");
            ringtones[41] = new Ringtone(42, R.raw.a42, R.drawable.a42, "Wind Effect");
            ringtones[42] = new Ringtone(43, R.raw.a43, R.drawable.a43, "Coolest Tone");
            ringtones[43] = new Ringtone(44, R.raw.a44, R.drawable.a44, "Descending Digi Tone");
            ringtones[44] = new Ringtone(45, R.raw.a45, R.drawable.a45, "Descending Sound");
            ringtones[45] = new Ringtone(46, R.raw.a46, R.drawable.a46, "Digital Effect Trance");
            ringtones[46] = new Ringtone(47, R.raw.a47, R.drawable.a47, "Digital World");
            ringtones[47] = new Ringtone(48, R.raw.a48, R.drawable.a48, "Love");
            ringtones[48] = new Ringtone(49, R.raw.a49, R.drawable.a49, "Digi Lab");
            ringtones[49] = new Ringtone(50, R.raw.a50, R.drawable.a50, "Digital Alarm");
            ringtones[50] = new Ringtone(51, R.raw.a51, R.drawable.a51, "Trance Digital");
            ringtones[51] = new Ringtone(52, R.raw.a52, R.drawable.a52, "Wings");
            ringtones[52] = new Ringtone(53, R.raw.a53, R.drawable.a53, "Classic and Digital");
            ringtones[53] = new Ringtone(54, R.raw.a54, R.drawable.a54, "Cool Sms");
            ringtones[54] = new Ringtone(55, R.raw.a55, R.drawable.a55, "Digital Heartbeat");
            ringtones[55] = new Ringtone(56, R.raw.a56, R.drawable.a56, "Digital Rain Drops");
            ringtones[56] = new Ringtone(57, R.raw.a57, R.drawable.a57, "Eco");
            ringtones[57] = new Ringtone(58, R.raw.a58, R.drawable.a58, "Energetic");
            ringtones[58] = new Ringtone(59, R.raw.a59, R.drawable.a59, "Excitement");
            ringtones[59] = new Ringtone(60, R.raw.a60, R.drawable.a60, "Falling Effect");
            ringtones[60] = new Ringtone(61, R.raw.a61, R.drawable.a61, "Joy");
            ringtones[61] = new Ringtone(62, R.raw.a62, R.drawable.a62, "Laser War");
            ringtones[62] = new Ringtone(63, R.raw.a63, R.drawable.a63, "Sci Fi");
            ringtones[63] = new Ringtone(64, R.raw.a64, R.drawable.a64, "Tension");
            ringtones[64] = new Ringtone(65, R.raw.a65, R.drawable.a65, "Trance Music");
            ringtones[65] = new Ringtone(66, R.raw.a66, R.drawable.a66, "Transform");
            ringtones[66] = new Ringtone(67, R.raw.a67, R.drawable.a67, "3d Sounds");
            ringtones[67] = new Ringtone(68, R.raw.a68, R.drawable.a68, "Digital");
            ringtones[68] = new Ringtone(69, R.raw.a69, R.drawable.a69, "Mixed Digital Effect");
            ringtones[69] = new Ringtone(70, R.raw.a70, R.drawable.a70, "Scary Digital");
            ringtones[70] = new Ringtone(71, R.raw.a71, R.drawable.a71, "A New Life");
            ringtones[71] = new Ringtone(72, R.raw.a72, R.drawable.a72, "Digi Robot");
            ringtones[72] = new Ringtone(73, R.raw.a73, R.drawable.a73, "Digital World");
            ringtones[73] = new Ringtone(74, R.raw.a74, R.drawable.a74, "Digital");
            ringtones[74] = new Ringtone(75, R.raw.a75, R.drawable.a75, "Relaxing Digital");
            ringtones[75] = new Ringtone(76, R.raw.a76, R.drawable.a76, "Soft Bell");
            // From here on, many entries reuse an earlier tone's drawable; for instance, id 77
            // uses a31. So image_id values repeat across rows, while raw_id stays distinct.
            ringtones[76] = new Ringtone(77, R.raw.a77, R.drawable.a31, "Drops");
            ringtones[77] = new Ringtone(78, R.raw.a78, R.drawable.a44, "Fear");
            ringtones[78] = new Ringtone(79, R.raw.a79, R.drawable.a57, "Feel The Energy");
            ringtones[79] = new Ringtone(80, R.raw.a80, R.drawable.a60, "Tension");
            ringtones[80] = new Ringtone(81, R.raw.a81, R.drawable.a35, "Trance");
            ringtones[81] = new Ringtone(82, R.raw.a82, R.drawable.a61, "Up n Down");
            ringtones[82] = new Ringtone(83, R.raw.a83, R.drawable.a48, "Bounce");
            ringtones[83] = new Ringtone(84, R.raw.a84, R.drawable.a26, "Club");
            ringtones[84] = new Ringtone(85, R.raw.a85, R.drawable.a15, "Digital Song");
            ringtones[85] = new Ringtone(86, R.raw.a86, R.drawable.a55, "Digital Rhythm");
            ringtones[86] = new Ringtone(87, R.raw.a87, R.drawable.a72, "Euphoria");
            ringtones[87] = new Ringtone(88, R.raw.a88, R.drawable.a7, "Mechanic");
            ringtones[88] = new Ringtone(89, R.raw.a89, R.drawable.a55, "Bliss");
            ringtones[89] = new Ringtone(90, R.raw.a90, R.drawable.a58, "Bomb");
            ringtones[90] = new Ringtone(91, R.raw.a91, R.drawable.a54, "Calming");
            ringtones[91] = new Ringtone(92, R.raw.a92, R.drawable.a70, "Echo");
            ringtones[92] = new Ringtone(93, R.raw.a93, R.drawable.a65, "Eclipse");
            ringtones[93] = new Ringtone(94, R.raw.a94, R.drawable.a31, "Escape");
            ringtones[94] = new Ringtone(95, R.raw.a95, R.drawable.a32, "Falling");
            ringtones[95] = new Ringtone(96, R.raw.a96, R.drawable.a48, "Loop");
            ringtones[96] = new Ringtone(97, R.raw.a97, R.drawable.a43, "Rain");
            ringtones[97] = new Ringtone(98, R.raw.a98, R.drawable.a17, "Rap");
            ringtones[98] = new Ringtone(99, R.raw.a99, R.drawable.a22, "Reflection");
            ringtones[99] = new Ringtone(100, R.raw.a100, R.drawable.a73, "Raising");
            ringtones[100] = new Ringtone(101, R.raw.a101, R.drawable.a38, "Tickle SMS");
            ringtones[101] = new Ringtone(102, R.raw.a102, R.drawable.a76, "Trance");
            ringtones[102] = new Ringtone(103, R.raw.a103, R.drawable.a9, "Echo Stone");
            ringtones[103] = new Ringtone(104, R.raw.a104, R.drawable.a7, "Effect Sound");
            ringtones[104] = new Ringtone(105, R.raw.a105, R.drawable.a2, "Get The Power");
            ringtones[105] = new Ringtone(106, R.raw.a106, R.drawable.a15, "New World");
            ringtones[106] = new Ringtone(107, R.raw.a107, R.drawable.a29, "Reflection");
            ringtones[107] = new Ringtone(108, R.raw.a108, R.drawable.a60, "Digital Alarm");
            ringtones[108] = new Ringtone(109, R.raw.a109, R.drawable.a20, "Feel It");
            ringtones[109] = new Ringtone(110, R.raw.a110, R.drawable.a24, "Special");
            ringtones[110] = new Ringtone(111, R.raw.a111, R.drawable.a111, "Baby Cry Digital");
            ringtones[111] = new Ringtone(112, R.raw.a112, R.drawable.a112, "Digital Bird");
            ringtones[112] = new Ringtone(113, R.raw.a113, R.drawable.a113, "Intense");
            ringtones[113] = new Ringtone(114, R.raw.a114, R.drawable.a114, "Aura");
            ringtones[114] = new Ringtone(115, R.raw.a115, R.drawable.a40, "Energizer");
            ringtones[115] = new Ringtone(116, R.raw.a116, R.drawable.a32, "Fairy");
            ringtones[116] = new Ringtone(117, R.raw.a117, R.drawable.a7, "Fantasy");
            ringtones[117] = new Ringtone(118, R.raw.a118, R.drawable.a19, "Fun");
            ringtones[118] = new Ringtone(119, R.raw.a119, R.drawable.a73, "Reflection");
            ringtones[119] = new Ringtone(120, R.raw.a120, R.drawable.a52, "Tunnel");
            ringtones[120] = new Ringtone(121, R.raw.a121, R.drawable.a72, "Cool Mix");
            ringtones[121] = new Ringtone(122, R.raw.a122, R.drawable.a36, "Digital Bell");
            ringtones[122] = new Ringtone(123, R.raw.a123, R.drawable.a5, "New World");
            ringtones[123] = new Ringtone(124, R.raw.a124, R.drawable.a67, "Digital World");
            ringtones[124] = new Ringtone(125, R.raw.a125, R.drawable.a60, "Loop");
            ringtones[125] = new Ringtone(126, R.raw.a126, R.drawable.a58, "Remix");
            ringtones[126] = new Ringtone(127, R.raw.a127, R.drawable.a75, "Spaceship");
            ringtones[127] = new Ringtone(128, R.raw.a128, R.drawable.a115, "Cool");
            ringtones[128] = new Ringtone(129, R.raw.a129, R.drawable.a116, "Excitement");
            ringtones[129] = new Ringtone(130, R.raw.a130, R.drawable.a117, "Mess");
            ringtones[130] = new Ringtone(131, R.raw.a131, R.drawable.a118, "Sms");
            ringtones[131] = new Ringtone(132, R.raw.a132, R.drawable.a119, "Tension");
            ringtones[132] = new Ringtone(133, R.raw.a133, R.drawable.a71, "Digital Tone");
            ringtones[133] = new Ringtone(134, R.raw.a134, R.drawable.a55, "Digital Water Drops");
            ringtones[134] = new Ringtone(135, R.raw.a135, R.drawable.a48, "Heavy");
            ringtones[135] = new Ringtone(136, R.raw.a136, R.drawable.a70, "Space");
            ringtones[136] = new Ringtone(137, R.raw.a137, R.drawable.a9, "Joke");
            ringtones[137] = new Ringtone(138, R.raw.a138, R.drawable.a42, "Sun");
            ringtones[138] = new Ringtone(139, R.raw.a139, R.drawable.a64, "Xylophone");
            ringtones[139] = new Ringtone(140, R.raw.a140, R.drawable.a113, "Beauty");
            ringtones[140] = new Ringtone(141, R.raw.a141, R.drawable.a74, "Bounce");
            ringtones[141] = new Ringtone(142, R.raw.a142, R.drawable.a53, "Drops");
            ringtones[142] = new Ringtone(143, R.raw.a143, R.drawable.a39, "Falling");
            ringtones[143] = new Ringtone(144, R.raw.a144, R.drawable.a6, "Sharp");
            ringtones[144] = new Ringtone(145, R.raw.a145, R.drawable.a23, "Space");
            ringtones[145] = new Ringtone(146, R.raw.a146, R.drawable.a21, "Atmosphere");
            ringtones[146] = new Ringtone(147, R.raw.a147, R.drawable.a114, "Digital");
            ringtones[147] = new Ringtone(148, R.raw.a148, R.drawable.a74, "Sound Fx");
            ringtones[148] = new Ringtone(149, R.raw.a149, R.drawable.a62, "Digitone");
            ringtones[149] = new Ringtone(150, R.raw.a150, R.drawable.a49, "Future Nature");
            ringtones[150] = new Ringtone(151, R.raw.a151, R.drawable.a20, "Futuristic");
            ringtones[151] = new Ringtone(152, R.raw.a152, R.drawable.a40, "New Era");
            ringtones[152] = new Ringtone(153, R.raw.a153, R.drawable.a112, "Sunrise");
            // The last five entries pass an extra true to a five-argument constructor. The loop
            // stores whatever isNewId() returns into is_new.
            ringtones[153] = new Ringtone(154, R.raw.a154, R.drawable.a63, "CyberJazz", true);
            ringtones[154] = new Ringtone(155, R.raw.a155, R.drawable.a60, "Morning Mode", true);
            ringtones[155] = new Ringtone(156, R.raw.a156, R.drawable.a72, "Mono", true);
            ringtones[156] = new Ringtone(157, R.raw.a157, R.drawable.a41, "Digi", true);
            ringtones[157] = new Ringtone(158, R.raw.a158, R.drawable.a51, "Wonder", true);

            try {
                // One ContentValues object is reused for every row, and its capacity is only an
                // initial size hint.
                ContentValues map = new ContentValues(RingtoneProviderMetaData.RingtoneTableMetaData.PROJECTION.length);
                // All 158 inserts run in a single transaction, so they commit together. If an
                // SQLException escapes the loop, setTransactionSuccessful is skipped and the
                // inserts are rolled back.
                db.beginTransaction();
                for (Ringtone ringtone : ringtones) {
                    map.put("_id", ringtone.getId());
                    map.put("raw_id", ringtone.getRingtoneId());
                    map.put("image_id", ringtone.getImageId());

                    map.put("is_saved", INIT_SAVED);

                    map.put("name", ringtone.getTitle());

                    map.put("is_favorite", INIT_FAVORITE);
                    // This writes each tone's own value into is_new, while is_saved and
                    // is_favorite always get the constants.
                    map.put("is_new", ringtone.isNewId());

                    // SQLiteDatabase.insert catches constraint errors and returns -1, so a clash
                    // such as a duplicate _id does not reach the catch below.
                    db.insert("ringtones", "_id", map);
                    // Only the entry with id 1 is logged, after its insert.
                    if (ringtone.getId() == 1 ) {
                        Log.e("1111", ringtone.toString());
                    }
                    // Clearing the values keeps anything put for one row from carrying into the
                    // next, should a put ever become conditional.
                    map.clear();
                }
                // The transaction must be marked successful here, or endTransaction in the finally
                // block rolls back every insert.
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                // The exception is logged and not rethrown, so the open completes with the seeding
                // rolled back.
                Log.e(TAG, "Cannot initialize the ringtones table.");
            } finally {
                // The finally block pairs endTransaction with beginTransaction on every path,
                // including exceptions other than SQLException, which still propagate after it.
                db.endTransaction();
            }
        }
    }
}
