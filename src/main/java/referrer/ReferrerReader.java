package referrer;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the install referrer the Huawei app market keeps for a package (its commondata provider).
 * The referrer is the JSON text the market received with the download link, for example
 * {"channel":..,"callback":..,"taskid":..}.
 */
public class ReferrerReader {

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static final int INDEX_REFERRER = 0;

    /**
     * Returns null when the market is not installed or holds no referrer for the package.
     */
    public static String readReferrer(String packageName, Application application) {
        Cursor cursor = null;
        try {
            cursor = application.getContentResolver().query(Uri.parse(PROVIDER_URI), null, null,
                    new String[]{packageName}, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > INDEX_REFERRER) {
                return cursor.getString(INDEX_REFERRER);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
