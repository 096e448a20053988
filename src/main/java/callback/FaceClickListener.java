package callback;

/**
 * Told which picture of an image grid or list item was tapped (its index in the item's pictures).
 */
public interface FaceClickListener {

    void onFaceClick(int index);
}
