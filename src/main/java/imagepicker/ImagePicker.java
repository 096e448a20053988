/*
 * Opens the PictureSelector gallery in multi-select mode for images or videos and converts the
 * chosen LocalMedia entries into three parallel lists for a PickCallback. openPicker, pickImage
 * and pickVideo all go through openGallery2. That method fixes the grid and size limits and builds
 * the path, Uri and Item for each selection. Cancellation is forwarded to the callback's cancel.
 */
package imagepicker;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.talvitia.sports.baselib.utils.GlideImageEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /**
     * Public mutable statics compared against the mediaType argument of openPicker.
     */
    public static int IMAGE_TYPE = 0;
    public static int VIDEO_TYPE = 1;

    /**
     * 打开相册
     *
     * @param mediaType 类型
     * @param callback  回调
     */
    public static void openPicker(FragmentActivity rxAppCompatActivity, int maxCount, int mediaType, PickCallback callback) {
        // A mediaType matching neither constant opens nothing, and the callback is not invoked.
        if (mediaType == IMAGE_TYPE) {
            openGallery2(rxAppCompatActivity, maxCount, SelectMimeType.ofImage(), callback);
        } else if (mediaType == VIDEO_TYPE) {
            openGallery2(rxAppCompatActivity, maxCount, SelectMimeType.ofVideo(), callback);
        }
    }

    /**
     * 打开相册
     */
    private static void openGallery2(FragmentActivity activity, int maxTotal, int type, PickCallback callback) {
        // The caller's maxTotal caps the overall selection, while videos are separately capped at
        // 9. 500 * 1024 * 1024 evaluates in int arithmetic to 524,288,000, which stays below
        // Integer.MAX_VALUE.
        PictureSelector.create(activity)
                .openGallery(type)
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(maxTotal)
                .setMinSelectNum(0)
                .setImageSpanCount(3)
                .setMaxVideoSelectNum(9)//视频最大个数
                .setMinVideoSelectNum(0)
                .setSelectMaxFileSize(500 * 1024 * 1024)
                .isWithSelectVideoImage(true)//图片视频可以同选
                .setSelectionMode(SelectModeConfig.MULTIPLE)//多选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // All three lists are filled in the same loop, so index i in each refers
                        // to the same selected media.
                        List<Item> items = new ArrayList<>();
                        ArrayList<String> realPaths = new ArrayList<>();
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia media = result.get(i);
                            realPaths.add(media.getRealPath());
                            // Parsed from getPath, while realPaths uses getRealPath, so the Uri
                            // and the path string can come from different fields.
                            uris.add(Uri.parse(media.getPath()));

                            // The Uri is parsed again here, so the Item holds a separate Uri
                            // object equal to the one added to uris.
                            Item item = new Item(media.getId(), media.getMimeType(), Uri.parse(media.getPath()), media.getSize(), media.getDuration());
                            items.add(item);
                        }

                        // A null callback is allowed: the selection is still built but discarded.
                        if (callback != null) {
                            callback.onPicked(realPaths, uris, items);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling reports through cancel alone; onPicked is not called with
                        // empty lists.
                        if (callback != null) {
                            callback.cancel();
                        }
                    }
                });
    }

    /**
     * 选择图片
     */
    public static void pickImage(FragmentActivity activity, int maxTotal, PickCallback callback) {
        // Same as openPicker with IMAGE_TYPE, without the mediaType check.
        openGallery2(activity, maxTotal, SelectMimeType.ofImage(), callback);
    }

    public static void pickVideo(FragmentActivity activity, int maxTotal, PickCallback callback) {
        openGallery2(activity, maxTotal, SelectMimeType.ofVideo(), callback);
    }
}
