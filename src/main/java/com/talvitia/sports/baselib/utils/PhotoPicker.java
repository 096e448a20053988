package com.talvitia.sports.baselib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.talvitia.sports.common.utils.UriPathUtils;

import java.io.File;

/**
 * Avatar photos: picking one from the gallery and cropping it square with the system crop
 * screen. Results come back to the caller's onActivityResult under the request code it gave.
 */
public class PhotoPicker {

  public static final PhotoPicker instance = new PhotoPicker();

  public static final PhotoPicker helper = instance;

  private PhotoPicker() {
  }

  public void pickImage(Fragment fragment, int requestCode) {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");
    fragment.startActivityForResult(intent, requestCode);
  }

  public String getPathFromUri(Context context, Uri uri) {
    return UriPathUtils.getPathFromUri(context, uri);
  }

  public String getFilePath(Context context, Uri uri) {
    return getPathFromUri(context, uri);
  }

  /**
   * Starts the crop for the fragment and returns the path the cropped image will be written to.
   */
  public String startCrop(Fragment fragment, Activity activity, String imagePath, int requestCode) {
    File output = newCropFile(activity);
    fragment.startActivityForResult(buildCropIntent(activity, imagePath, output), requestCode);
    return output.getAbsolutePath();
  }

  /**
   * Starts the crop for the activity and returns the path the cropped image will be written to.
   */
  public String getCropPath(Activity activity, String imagePath, int requestCode) {
    File output = newCropFile(activity);
    activity.startActivityForResult(buildCropIntent(activity, imagePath, output), requestCode);
    return output.getAbsolutePath();
  }

  private File newCropFile(Context context) {
    return new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
  }

  /**
   * A square 300 x 300 crop; both files are shared through the app's FileProvider.
   */
  private Intent buildCropIntent(Activity activity, String imagePath, File output) {
    Uri input = FileUriUtils.Provider.getUriForFile(activity, new File(imagePath));
    Uri target = FileUriUtils.Provider.getUriForFile(activity, output);
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(input, "image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 300);
    intent.putExtra("outputY", 300);
    intent.putExtra("return-data", false);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
    intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, target));
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    return intent;
  }
}
