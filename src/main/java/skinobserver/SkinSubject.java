package skinobserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the observers of skin changes and tells each of them, in the order they were added,
 * when the skin has changed.
 */
public class SkinSubject {

    /** Told that the subject's skin changed. */
    public interface Observer {
        void onSkinChanged(SkinSubject subject);
    }

    private final List<Observer> observers = new ArrayList<>();

    public synchronized void addObserver(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifySkinChanged() {
        Observer[] current;
        synchronized (this) {
            current = observers.toArray(new Observer[0]);
        }
        for (Observer observer : current) {
            observer.onSkinChanged(this);
        }
    }
}
