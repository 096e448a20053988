/*
 * Holds three int coordinates, x, y and z, in public mutable fields.
 */
package match.data;

public class Point3 {
    public int x;
    public int y;
    public int z;

    public Point3(int x, int y, int z){
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
