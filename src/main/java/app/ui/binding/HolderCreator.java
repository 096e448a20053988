package app.ui.binding;

/**
 * Makes the binder of a banner page. The banner calls createHolder; callers implement it as
 * createHolder or create, and createHolder hands on to create, so either works.
 */
public interface HolderCreator<VH extends ItemViewBinder> {

    default VH createHolder() {
        return create();
    }

    default VH create() {
        return null;
    }
}
