/*
 * Implements the image strategy on top of Glide. loadImage picks a GIF or bitmap request and
 * attaches thumbnails and a listener through applyGifOptions or applyBitmapOptions. It then
 * applies the RequestOptions built by buildRequestOptions and loads into an ImageView. An
 * exception during setup is reported to the listener and shows the error resource. saveImage runs
 * in the background: it fetches the source through Glide via downloadFile, copies it into a target
 * directory, asks the media scanner to index it and reports back on the main thread.
 */
package com.talvitia.sports.common.glide.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import imagecallback.ImageLoadCallback;
import imagecallback.ImageLoadListener;

import java.io.File;
import java.util.concurrent.ExecutionException;

import app.transform.BlurTransformation;
import app.transform.CircleBorderTransformation;
import app.transform.RoundedCornersTransformation;

import l5.DisplayHelper;

/**
 * Glide图片加载策略实现
 */

public final class GlideImageStrategy implements ImageStrategy {
    /**
     * A null view or context fails fast through the listener and the error log without touching
     * Glide. The GIF path is taken only when the source looks like a GIF and the options allow
     * GIFs; otherwise the image is decoded as a bitmap.
     */
    @Override
    public void loadImage(@NonNull Object any,
                          @NonNull View view,
                          @Nullable ImageLoadListener listener,
                          @NonNull ImageOptions options) {
        if (view == null) {
            if(listener!=null) listener.onLoadFailed("图片加载失败：any为null或者view为null");
            DisplayHelper.logLoadError("图片加载失败：any为null或者view为null");
            return;
        }
        // Glide需要Context
        final Context context = view.getContext();
        
        if (context == null) {
            if(listener!=null) listener.onLoadFailed("图片加载失败：context为null");
            DisplayHelper.logLoadError("图片加载失败：context为null");
            return;
        }
        try {
            /// 配置加载选项
            if (DisplayHelper.isGif(any) && options.isGifEnabled()) {
                RequestBuilder<GifDrawable> requestBuilder=applyGifOptions(context, any, options, Glide.with(context).asGif().load(any),listener);
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    // clone() applies the per-view options to a copy, leaving the builder from
                    // applyGifOptions unchanged. Any view that is not an ImageView throws and ends
                    // in the catch below.
                    requestBuilder.clone().apply(buildRequestOptions(imageView,context,any,options)).into(imageView);
                }else {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            }else {
                RequestBuilder<Bitmap> requestBuilder=applyBitmapOptions(context, any, options, Glide.with(context).asBitmap().load(any),listener);
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    requestBuilder.clone().apply(buildRequestOptions(imageView,context,any,options)).into(imageView);
                }else {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            }
        } catch (Exception e) {
            // Glide操作出错
            if(listener!=null) listener.onLoadFailed("图片加载失败："+e.getMessage());
            // 显示错误图片
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // Only reached for exceptions thrown while building the request. Load failures
                // later inside Glide come through the RequestListener instead, and Glide shows its
                // own error resource.
                imageView.setImageResource(options.getErrorResId());
            }
        }
    }
    
    //定义构造 Glide RequestOptions 的公共方法
    @SuppressLint("CheckResult")
    private RequestOptions buildRequestOptions(@NonNull View view,Context context, @NonNull Object url, @NonNull ImageOptions options) {
        // Builds a fresh RequestOptions from ImageOptions on each call. The view is read only for
        // its scale type, which decides whether rounded corners get a center crop first.
        RequestOptions requestOptions = new RequestOptions();
        
        // 设置缓存策略
        int diskCacheStrategy = options.getDiskCacheStrategy().getStrategy();
        
        // Maps the option's integer code to Glide's strategy. Any code not matched, including
        // RESOURCE (3), falls through to DiskCacheStrategy.RESOURCE.
        requestOptions.diskCacheStrategy(
                diskCacheStrategy == ImageOptions.DiskCache.NONE.getStrategy() ? DiskCacheStrategy.NONE :
                        diskCacheStrategy == ImageOptions.DiskCache.AUTOMATIC.getStrategy() ? DiskCacheStrategy.AUTOMATIC :
                                diskCacheStrategy == ImageOptions.DiskCache.DATA.getStrategy() ? DiskCacheStrategy.DATA :
                                        diskCacheStrategy == ImageOptions.DiskCache.ALL.getStrategy() ? DiskCacheStrategy.ALL : DiskCacheStrategy.RESOURCE);

        // 设置优先级
        int priorityConstant = options.getPriority2().getPriority();
        // Only LOW and HIGH map directly; NORMAL and IMMEDIATE (code 4) both fall to
        // Priority.NORMAL.
        requestOptions.priority(
                priorityConstant == ImageOptions.LoadPriority.LOW.getPriority() ? Priority.LOW :
                        priorityConstant == ImageOptions.LoadPriority.HIGH.getPriority() ? Priority.HIGH : Priority.NORMAL);

        // 设置内存缓存与占位图
        requestOptions.skipMemoryCache(options.isSkipMemoryCache());
        
        // A resource id wins over a drawable, and 0 means no id. The builder's setPlaceholder
        // clears the id, so its drawable is the one used.
        if(options.getPlaceholderResId() !=0){
            requestOptions.placeholder(options.getPlaceholderResId());
        } else if (options.getPlaceholderDrawable()!=null) {
            requestOptions.placeholder(options.getPlaceholderDrawable());
        }
        
        if(options.getErrorResId()!=0){
            requestOptions.error(options.getErrorResId());
        } else if (options.getErrorDrawable()!=null) {
            requestOptions.error(options.getErrorDrawable());
        }
        
        // 设置图片加载动画
        if(options.isDontAnimate()){
            requestOptions.dontAnimate();
        }
        
        // 签名策略
        var key = options.getSignatureKey();
        
        // The signature is part of Glide's cache key. With no explicit key, the model's string
        // form is used, so loads of the same URL share cache entries while a different signature
        // key gives a separate one.
        if(key!=null) {
            requestOptions.signature(new ObjectKey(key));
        }else requestOptions.signature(new ObjectKey(String.valueOf(url)));
        
        // 自定义变换
        options.getCustomTransformation();
        
        // 尺寸调整
        if(options.isOverrideSizeEnabled()){
            // Each transform call replaces the transformations set before it. Only the last
            // of the transform calls below takes effect.
            requestOptions.override(options.getOverrideWidth(),options.getOverrideHeight());
        }
        
        // 高斯模糊
        if(options.isBlurEnabled()) {
            requestOptions.transform(new BlurTransformation(context,options.getBlurRadius(), options.getBlurSampling()));
        }
        
        // 圆角处理
        if(options.isRoundedCorners()){
            
            // For FIT_CENTER, CENTER_INSIDE, CENTER and CENTER_CROP, the image is center-cropped
            // and then rounded, with both passed in one transform call. Any other scale type gets
            // rounding alone.
            CenterCrop centerCrop = null;
            if(view instanceof ImageView){
                ImageView destView = (ImageView) view;
                // 调整缩放类型匹配圆角需求
                if (destView.getScaleType() == ImageView.ScaleType.FIT_CENTER
                        || destView.getScaleType() == ImageView.ScaleType.CENTER_INSIDE
                        || destView.getScaleType() == ImageView.ScaleType.CENTER
                        || destView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    centerCrop = new CenterCrop();
                }
            }
            
            if(centerCrop == null) {
                requestOptions.transform(new RoundedCornersTransformation(options.getCornerRadius(),options.getRoundType()));
            }else {
                requestOptions.transform(centerCrop,new RoundedCornersTransformation(options.getCornerRadius(),options.getRoundType()));
            }
            
        }
        return requestOptions;
    }
    
    @NonNull
    @Override
    public ImageOptions.ImageOptionsBuilder newOptionsBuilder() {
        // 确保每次都创建新实例
        return new ImageOptions.ImageOptionsBuilder()
                .setPlaceholder(new ColorDrawable(Color.parseColor("#F2F2F2")))
                .setDiskCacheStrategy(ImageOptions.DiskCache.AUTOMATIC)
                .setPriority(ImageOptions.LoadPriority.NORMAL)
                .setCrossFade(true)
                .setGifEnabled(true);
    }
    
    //定义GIF配置
    @SuppressLint("CheckResult")
    private RequestBuilder<GifDrawable> applyGifOptions(Context context,@NonNull Object url, ImageOptions options,RequestBuilder<GifDrawable> requestBuilder,@Nullable ImageLoadListener listener) {
        //1.缩略图配置

        if (options.getThumbnailMultiplier() > 0f) {
            // A multiplier above 0 asks Glide to load a scaled-down copy of the same source as the
            // thumbnail; for example, 0.25 gives a quarter-size preview.
            requestBuilder.thumbnail(options.getThumbnailMultiplier());
        }

        if (!TextUtils.isEmpty(options.getThumbnailUrl())) {
            // A thumbnail URL replaces the builder with a fresh one, so the multiplier thumbnail
            // set above is dropped. Only the listener added afterwards applies to the returned
            // builder.
            requestBuilder=Glide.with(context).asGif().load(url)
                                    .thumbnail(
                                            Glide.with(context).asGif()
                                                 .load(options.getThumbnailUrl()) // 加载图片URL
                                                );
        }
        
        //2.加载监听
        requestBuilder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false from both callbacks lets Glide continue its default handling,
                // setting the error drawable or the resource on the target.
                if(listener!=null) listener.onLoadFailed(e!=null ? e.getMessage():null);
                return false;
            }
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Listeners get the GIF's first frame as a Bitmap, the same callback type as the
                // bitmap path.
                if(listener!=null) listener.onLoadSuccess(resource!=null ? resource.getFirstFrame():null);
                return false;
            }
        });
        
        return requestBuilder;
    }
    
    //定义Bitmap配置
    @SuppressLint("CheckResult")
    private RequestBuilder<Bitmap> applyBitmapOptions(Context context,@NonNull Object url, ImageOptions options,RequestBuilder<Bitmap> requestBuilder, @Nullable ImageLoadListener listener) {
        //1.加载动画
        if (options.isCrossFade()) {
            // The cross-fade is set on the passed builder, so it is lost if a thumbnail URL
            // replaces the builder below.
            requestBuilder.transition(BitmapTransitionOptions.withCrossFade());
        }

        //2.缩略图配置
        if (options.getThumbnailMultiplier() > 0f) {
            requestBuilder.thumbnail(options.getThumbnailMultiplier());
        }

        if (!TextUtils.isEmpty(options.getThumbnailUrl())) {
            requestBuilder=Glide.with(context).asBitmap().load(url)
                    .thumbnail(
                            Glide.with(context).asBitmap().load(options.getThumbnailUrl()) // 加载图片URL
                    );
        }
        
        
        //3.加载监听
        requestBuilder.listener((new RequestListener<Bitmap>(){
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // On success the listener gets the decoded bitmap. On failure it gets Glide's
                // message, or null when Glide supplied no exception.
                if(listener!=null) listener.onLoadSuccess(resource);
                return false;
            }
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                if(listener!=null) listener.onLoadFailed(e!=null ? e.getMessage():null);
                return false;
            }
        }));
        
        return requestBuilder;
    }
   
    @Override
    public void saveImage(@NonNull Context context, @NonNull Object any, @Nullable String dirFullPath, @Nullable ImageLoadCallback callback) {
        // onSaveStart fires before the null checks, so a null context or source returns after it
        // with no success or failure callback.
        if (callback != null) callback.onSaveStart();
        if (context==null || any == null) return;
        DisplayHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // The name is the current time in milliseconds plus .gif or .jpg, so two saves
                    // with the same extension in the same millisecond would share a name.
                    String imageName = DisplayHelper.isGif(any) ? (System.currentTimeMillis() + ".gif") : (System.currentTimeMillis() + ".jpg");
                    
                    // 确定保存路径
                    String targetDir = TextUtils.isEmpty(dirFullPath)
                            ? DisplayHelper.getDefaultSaveDir(context)
                            : dirFullPath + File.separator;
                    
                    final File imageFile = new File(targetDir + imageName);
                    // 加载下载的源文件与目标文件
                    File srcFile = downloadFile(context, any);
                    
                    // 开始复制图片
                    final boolean success = DisplayHelper.copyFile(srcFile, imageFile);
                    
                    // 通知相册更新
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                    
                    // 回调结果
                    DisplayHelper.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                // Without a callback, success shows a toast naming the directory,
                                // and failure stays silent.
                                if (callback == null) {
                                    // 默认提示
                                    DisplayHelper.showToast(context, "图片已保存至 " + targetDir, Toast.LENGTH_LONG);
                                } else {
                                    // The callback receives the directory actually used.
                                    callback.onSaveSuccess(targetDir, imageName);
                                }
                            } else {
                                if (callback != null) callback.onSaveFail("图片保存失败");
                            }
                        }
                    });
                    
                } catch (Exception e) {
                    // 异常处理：切换到主线程回调失败
                    DisplayHelper.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onSaveFail("图片保存失败");
                            // 日志上报
                            DisplayHelper.logSaveError("图片保存失败:" + e.getMessage());
                        }
                    });
                }
            }
        });
        
    }
    /**
     * Synchronous: submit().get() waits for Glide to fetch the source into its disk cache and
     * returns that cached file, so it cannot be called on the main thread. Execution and
     * interruption errors are printed and give a null result.
     */
    public File downloadFile(Context context,Object url) {
        File resultFile = null;
        try {
            resultFile = Glide.with(context)  // 传入要使用的Context
                               .download(url)                   // 传入要下载的文件URL（字符串/URL对象/Uri等）
                               .submit()                                 // 提交下载任务（会创建FutureTarget）
                               .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return  resultFile;
    }
}
