/*
 * Turns a Uri into a filesystem path string. Document Uris are dispatched by provider authority:
 * external-storage documents build a path from the document id, while downloads and media
 * documents query the provider's DATA column. Other content Uris are queried directly, and file
 * Uris return their path. Every case that cannot be resolved returns null.
 */
package com.talvitia.sports.common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils {

    public static String getPathFromUri(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {

        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form "type:rest". For example, "primary:DCIM/a.jpg"
                // becomes the external storage directory plus "/DCIM/a.jpg". Volumes other than
                // primary fall through to null.
                String[] split = docId.split(":");
                String type = split != null && split.length > 0 ? split[0] : "";
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + (split != null && split.length > 1 ? split[1] : "");
                }
            } else if (isDownloadsDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                Uri contentUri;
                try {
                    // A downloads document id must be a plain number. Any other id returns null
                    // here.
                    contentUri = ContentUris
                            .withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.valueOf(docId));
                } catch (NumberFormatException e) {
                    return null;
                }
                return queryDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split != null && split.length > 0 ? split[0] : "";
                Uri contentUri = null;
                // Only the image, video and audio types map to a MediaStore table. Any other type
                // returns null.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) {
                    return null;
                }
                // Selects the row whose _id equals the part of the id after the colon.
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split != null && split.length > 1 ? split[1] : ""};
                return queryDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;

    }

    public static String queryDataColumn(Context context, Uri uri, String selection,
                                         String[] selectionArgs) {

        Cursor cursor = null;
        // Only the first row's DATA column is read. A null cursor or an empty result gives null.
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};

        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // If the provider lacks the column, getColumnIndexOrThrow throws. The finally
                // block still closes the cursor.
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
