/*
 * Wraps one int index in a public, mutable field.
 */
package match.data;

public class IndexHolder {
    public int index;
    public IndexHolder(int index){
        this.index = index;
    }
}
