package banner;

/**
 * Stand-in for the pingerx banner's holder creator (BannerHolderCreator) under the name callers
 * import: makes the binder of a page. Callers implement create() or createBinder(); create()
 * hands on to createBinder(), so either works.
 */
public interface ItemFactory<T, B extends ItemBinder<? super T>> {

    default B create() {
        return createBinder();
    }

    default B createBinder() {
        return null;
    }
}
