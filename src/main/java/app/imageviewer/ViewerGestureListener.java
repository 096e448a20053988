/*
 * Reports gesture coordinates for a viewer position, then the end of the gesture.
 */
package app.imageviewer;

public interface ViewerGestureListener {

    void onGesture(int position,float x, float y);

    void onGestureEnd();

}
