/*
 * Holds one cell's rectangle edges and its index, all set only by the constructor; left, top,
 * bottom and index have getters, while right has none.
 */
package match.data;

public class CellBounds {
    private int left, top, right, bottom;
    private int index;
    public CellBounds(int left, int top, int right, int bottom,int index) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.index = index;
    }

    public int getBottom() {
        return bottom;
    }

    public int getIndex() {
        return index;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}
