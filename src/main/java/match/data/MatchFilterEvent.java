/*
 * Carries one filter change, set once by a constructor and read through getters, with no setters.
 */
package match.data;

public class MatchFilterEvent {
    private String id;
    private int refreshType;
    private int filterId;
    private int size;
    private boolean selected;

    public MatchFilterEvent(String id, int refreshType, int filterId,int size, boolean selected) {
        this.id = id;
        this.refreshType = refreshType;
        this.filterId = filterId;
        this.size = size;
        this.selected = selected;
    }

    /**
     * Leaves filterId at its default 0, so getFilterId returns 0 for events built this way.
     */
    public MatchFilterEvent(String id, int refreshType, int size, boolean selected) {
        this.id = id;
        this.refreshType = refreshType;
        this.size = size;
        this.selected = selected;
    }

    public int getFilterId() {
        return filterId;
    }

    public String getId() {
        return id;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public int getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // The label printed is MatchFilterSingleEvent, not this class's name.
        return "MatchFilterSingleEvent{" +
                "id='" + id + '\'' +
                ", isRefreshType=" + refreshType +
                ", fitlerId=" + filterId +
                ", size=" + size +
                ", isSelected=" + selected +
                '}';
    }
}
