/*
 * Holds the settings one image load reads: placeholder and error images, animation, GIF support,
 * disk and memory caching, priority, thumbnails, size override, cache signature, and the
 * rounded-corner and blur transforms. Instances come only from ImageOptionsBuilder, whose build
 * returns the very object it has been filling, so builder calls after build still change it. Most
 * fields have getters only and keep their defaults, such as blur radius and sampling of 25 and
 * rounding on all corners.
 */
package com.talvitia.sports.common.glide.strategy;

import android.graphics.drawable.Drawable;

import com.talvitia.sports.common.glide.utils.RoundType;

/**
 * 图片加载配置类
 */
public final class ImageOptions {
    
    // 基础配置
    private Drawable placeholderDrawable;
    /**
     * 0 means no resource id; the loader then falls back to placeholderDrawable.
     */
    private int placeholderResId;
    private Drawable errorDrawable;
    private int errorResId;
    private boolean crossFade = true;
    private boolean dontAnimate;
    private boolean gifEnabled = true;
    
    // 缓存配置
    private DiskCache diskCacheStrategy = DiskCache.AUTOMATIC;
    private boolean skipMemoryCache;
    private LoadPriority priority = LoadPriority.NORMAL;
    
    
    // 功能配置
    private float thumbnailMultiplier;
    private String thumbnailUrl;
    
    // 尺寸配置
    private boolean overrideSizeEnabled;
    private int overrideWidth;
    private int overrideHeight;
    
    // 数据签名
    private String signatureKey;
    
    // 变换配置
    private boolean roundedCorners;
    private int cornerRadius;
    private boolean blurEnabled;
    /**
     * Used only when blurEnabled is set, where it is passed to the blur transform as radius and
     * sampling.
     */
    private int blurRadius = 25;
    private int blurSampling = 25;
    private RoundType roundType = RoundType.ALL;
    
    /**
     * Private, so options can be created only through ImageOptionsBuilder.
     */
    private ImageOptions() {}
    
    /**
     * The integer codes are what the Glide strategy compares against to pick a Glide disk cache
     * strategy; they are not Glide's own values.
     */
    public enum DiskCache {
        NONE(1),
        AUTOMATIC(2),
        RESOURCE(3),
        DATA(4),
        ALL(5);
        
        private final int strategy;
        
        DiskCache(int strategy) {
            this.strategy = strategy;
        }
        public final int getStrategy() {
            return strategy;
        }
    }
    
    /**
     * Codes run from 1 to 4. The Glide strategy maps LOW and HIGH directly and treats the rest,
     * IMMEDIATE included, as normal priority.
     */
    public enum LoadPriority {
        LOW(1),           // 低优先级
        NORMAL(2),     // 正常优先级
        HIGH(3),         // 高优先级
        IMMEDIATE(4); // 立即加载
        
        private final int priority;
        
        LoadPriority(int priority) {
            this.priority = priority;
        }
        public final int getPriority() {
            return priority;
        }
    }
    
    public boolean isCrossFade() {
        return crossFade;
    }
    public void setCrossFade(boolean crossFade) {
        this.crossFade = crossFade;
    }
    
    public void setGifEnabled(boolean gifEnabled) {
        this.gifEnabled = gifEnabled;
    }
    public boolean isGifEnabled() {
        return gifEnabled;
    }
    public boolean isDontAnimate() {
        return dontAnimate;
    }
    
    public int getErrorResId() {
        return errorResId;
    }
    public Drawable getErrorDrawable() {
        return errorDrawable;
    }
    public int getPlaceholderResId() {
        return placeholderResId;
    }
    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }
    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }
    public void setPlaceholderDrawable(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
    }

    public DiskCache getDiskCacheStrategy() {
        return diskCacheStrategy;
    }
    public void setDiskCacheStrategy(DiskCache diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }
    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }
    /**
     * Returns the LoadPriority enum, the same type the priority setter takes.
     */
    public LoadPriority getPriority2() {
        return priority;
    }
    public void setPriority(LoadPriority priority) {
        this.priority = priority;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
    public boolean isOverrideSizeEnabled() {
        return overrideSizeEnabled;
    }
    public int getOverrideWidth() {
        return overrideWidth;
    }
    public int getOverrideHeight() {
        return overrideHeight;
    }
    public String getSignatureKey() {
        return signatureKey;
    }
    public boolean isRoundedCorners() {
        return roundedCorners;
    }
    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean isBlurEnabled() {
        return blurEnabled;
    }
    public int getBlurRadius() {
        return blurRadius;
    }
    public int getBlurSampling() {
        return blurSampling;
    }

    public RoundType getRoundType() {
        return roundType;
    }
    
    /**
     * Always returns null; no field backs it.
     */
    public CustomTransformation getCustomTransformation() {
        return null;
    }
    
    public static final class CustomTransformation {}
    
    public static final class ImageOptionsBuilder {
        
        /**
         * One options instance per builder, created with the field defaults and handed out as is
         * by build().
         */
        private final ImageOptions options;
        
        public ImageOptionsBuilder() {
            this.options = new ImageOptions();
        }
        
        /**
         * A null drawable is ignored and leaves any earlier placeholder. A non-null one also
         * zeroes the resource id, since the loader prefers a non-zero id over the drawable.
         */
        public ImageOptionsBuilder setPlaceholder(Drawable drawable) {
            if (drawable != null) {
                options.setPlaceholderDrawable(drawable);
                options.setPlaceholderResId(0);  // 清理 resId
            }
            return this;
        }
        
        public ImageOptionsBuilder setGifEnabled(boolean enable) {
            options.setGifEnabled(enable);
            return this;
        }
        
        public ImageOptionsBuilder setCrossFade(boolean enable) {
            options.setCrossFade(enable);
            return this;
        }
        
        public ImageOptionsBuilder setDiskCacheStrategy(DiskCache strategy) {
            options.setDiskCacheStrategy(strategy);
            return this;
        }
        
        public ImageOptionsBuilder setPriority(LoadPriority priority) {
            options.setPriority(priority);
            return this;
        }
        
        /**
         * No copy is made, so every build() call on this builder returns the same instance.
         */
        public ImageOptions build() {
            return options;
        }
    }
}
