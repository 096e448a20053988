package app.loader;

/**
 * A loader for one item of the media picker, made by an ItemLoaderFactory.
 */
public interface ItemLoader {
}
