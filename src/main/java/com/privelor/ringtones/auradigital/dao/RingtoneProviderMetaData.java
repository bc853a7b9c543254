package com.privelor.ringtones.auradigital.dao;

import android.net.Uri;

/**
 * The URI and columns of the table that RingtoneProvider serves.
 */
public class RingtoneProviderMetaData {

    public static final class RingtoneTableMetaData {

        public static final Uri CONTENT_URI =
                Uri.parse("content://com.privelor.ringtones.auradigital.provider.ringtone/ringtones");

        // The columns in the order of RINGTONES_TABLE_CREATE.
        public static final String[] PROJECTION = {"_id", "raw_id", "image_id", "is_saved", "name",
                "is_favorite", "is_playing", "is_new"};
    }
}
