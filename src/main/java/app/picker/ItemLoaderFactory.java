package app.picker;

import android.content.Context;

import app.loader.ItemLoader;

import com.zhihu.matisse.internal.entity.Item;

/**
 * Subclasses decide which ItemLoader handles a given picker Item.
 */
public abstract class ItemLoaderFactory {


    /**
     * Create a loader for this item.
     * @return ItemLoader instance.
     */
    abstract public ItemLoader createLoader(Context context, Item _item);

}
