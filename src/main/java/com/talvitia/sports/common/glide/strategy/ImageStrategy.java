/*
 * Defines the image backend contract: a factory for option builders preset with backend defaults,
 * saving an image source to a directory with progress callbacks, and loading a source into a view
 * with those options.
 */
package com.talvitia.sports.common.glide.strategy;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imagecallback.ImageLoadCallback;
import imagecallback.ImageLoadListener;

public interface ImageStrategy {
    
    // 创建配置构建器
    ImageOptions.ImageOptionsBuilder newOptionsBuilder();
    
    /**
     * 保存图片
     * @param any 图片源
     * @param  dirFullPath 目标路径 文件夹路径
     * @param  callback 保存回调
     */
    void saveImage(@NonNull Context context, @NonNull Object any, @Nullable String dirFullPath, @Nullable ImageLoadCallback callback);
    
    void loadImage(
            @NonNull Object any,
            @NonNull View view,
            @Nullable ImageLoadListener listener,
            @NonNull ImageOptions options
                  );
}
