/*
 * Holds an immutable integer coordinate pair that compares equal when both coordinates match, so
 * it can serve as a hash key.
 */
package app.barcode2;

public class Point {
    public final int xCoord;
    public final int yCoord;

    public Point(int xCoord, int yCoord) {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
    }


    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Point)) {
            return false;
        }
        Point pt = (Point) o;
        return xCoord == pt.xCoord && yCoord == pt.yCoord;
    }

    @Override
    public final int hashCode() {
        return xCoord ^ yCoord;
    }

    @Override
    public final String toString() {
        // For x 3 and y 4 this yields "3(4)".
        return xCoord + "(" + yCoord + ')';
    }
}
