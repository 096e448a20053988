/*
 * Pairs a group number with a list of ids, stored as passed.
 */
package match.data;

import java.util.ArrayList;

public class IdGroup {
    public int group;
    public ArrayList<Integer> ids;
    public IdGroup(int group,ArrayList<Integer> ids){
        this.group = group;
        this.ids = ids;
    }

}
