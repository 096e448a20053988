package com.talvitia.sports.baselib.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uris for the app's own files, to hand them to other apps (camera, installer).
 */
public class FileUriUtils {

  public static class Provider {

    /**
     * Served by the app's FileProvider, whose authority is the package name + ".fileProvider".
     */
    public static Uri getUriForFile(Context context, File file) {
      return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
  }
}
