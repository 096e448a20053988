/*
 * Holds a payload, a time value and a host flag for a pop animation, and toString prints all
 * three.
 */
package app.ui;

public class PopAnimationBean {

    public Object data;
    public long time;
    /**
     * isHost defaults to false when a constructor does not set it.
     */
    public boolean isHost =false;

    public PopAnimationBean() {
    }

    public PopAnimationBean(Object data, long time) {
        this.data = data;
        this.time = time;
    }

    public PopAnimationBean(Object data, long time, boolean isHost) {
        this.data = data;
        this.time = time;
        this.isHost = isHost;
    }

    @Override
    public String toString() {
        return "PopAnimationBean{" +
                "data=" + data +
                ", time=" + time +
                ", isHost=" + isHost +
                '}';
    }


}
