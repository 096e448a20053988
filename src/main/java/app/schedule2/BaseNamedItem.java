/*
 * Abstract ChatRoomCallback base that stores a name given at construction.
 */
package app.schedule2;

import chat.ChatRoomCallback;

public abstract class BaseNamedItem implements ChatRoomCallback {
    private String name;

    public BaseNamedItem(String name) {
        this.name = name;
    }
}
