/*
 * Receives a gallery selection as parallel path, Uri and Item lists, or a cancel notice.
 */
package imagepicker;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public interface PickCallback {

    //选择完回调，路径，uri，item
    void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items);

    void cancel();
}
