package skin;

/**
 * A holder of resources resolved for the current skin, emptied when the skin changes.
 */
public interface ResourceCache {

    void clear();
}
