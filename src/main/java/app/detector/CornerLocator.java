/*
 * Finds the four corners of a black region in a BitMatrix. The constructor fixes a starting square
 * around a given point and rejects it if it leaves the image. findCorners then pushes each side of
 * that square outward until all four border lines are white. It then walks short diagonals in from
 * each corner of the final box and takes the first black pixel as that corner. hasBlackLine scans
 * one row or column of the shared matrix, findBlackPoint samples along a segment, and every
 * failure surfaces as NotFoundException.
 */
package app.detector;

import app.imaging.BitMatrix;

import common.DateUtils2;

import scanning.NotFoundException;
import scanning.Point;

public final class CornerLocator {
    public final BitMatrix matrix;
    public final int bottom;
    public final int height;
    public final int left;
    public final int right;
    public final int top;
    public final int width;

    /**
     * Example: searchRadius 30 at (50, 40) gives halfSize 15 and the box left 35, right 65, top
     * 25, bottom 55; an image 60 pixels wide would then be rejected because right is 65.
     */
    public CornerLocator(BitMatrix bitMatrix, int searchRadius, int initialX, int initialY) throws NotFoundException {
        this.matrix = bitMatrix;
        this.height = bitMatrix.height;
        this.width = bitMatrix.width;
        int halfSize = searchRadius / 2;
        this.left = initialX - halfSize;
        this.right = initialX + halfSize;
        this.top = initialY - halfSize;
        this.bottom = initialY + halfSize;
        // bottom and right must be strictly below height and width because they are used as pixel
        // indices.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.INSTANCE;
        }
    }

    public Point[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean expanded = true;
        boolean rightFound = false;
        boolean bottomFound = false;
        boolean leftFound = false;
        boolean topFound = false;
        boolean outOfBounds;
        // Grow the box outward until its borders hold no black pixel, or fail once it leaves the image
        while (true) {
            if (!expanded) {
                outOfBounds = false;
                break;
            }
            expanded = false;
            // Each side moves outward past white lines until it first touches black, keeps moving
            // while its line stays black, and stops at the first white line after that. Only black
            // lines set expanded, so the outer loop repeats until a full pass grows no side.
            boolean rightLine = true;
            while ((rightLine || !rightFound) && right < width) {
                // With swap false the scan runs down column right, from top to bottom.
                rightLine = hasBlackLine(top, bottom, right, false);
                if (rightLine) {
                    right++;
                    rightFound = true;
                    expanded = true;
                    continue;
                }
                if (!rightFound) {
                    right++;
                }
            }
            if (right < width) {
                boolean bottomLine = true;
                while ((bottomLine || !bottomFound) && bottom < height) {
                    // With swap true the scan runs along row bottom, from left to right.
                    bottomLine = hasBlackLine(left, right, bottom, true);
                    if (bottomLine) {
                        bottom++;
                        bottomFound = true;
                        expanded = true;
                        continue;
                    }
                    if (!bottomFound) {
                        bottom++;
                    }
                }
                if (bottom < height) {
                    boolean leftLine = true;
                    while ((leftLine || !leftFound) && left >= 0) {
                        leftLine = hasBlackLine(top, bottom, left, false);
                        if (leftLine) {
                            left--;
                            leftFound = true;
                            expanded = true;
                            continue;
                        }
                        if (!leftFound) {
                            left--;
                        }
                    }
                    if (left >= 0) {
                        boolean topLine = true;
                        while ((topLine || !topFound) && top >= 0) {
                            topLine = hasBlackLine(left, right, top, true);
                            if (topLine) {
                                top--;
                                expanded = true;
                                topFound = true;
                                continue;
                            }
                            if (!topFound) {
                                top--;
                            }
                        }
                        if (top >= 0) {
                            continue;
                        }
                    }
                }
            }
            // Reached when any side ran off the image, which means no white border encloses the
            // region, so the search fails.
            outOfBounds = true;
            break;
        }
        if (outOfBounds) {
            throw NotFoundException.INSTANCE;
        }
        // maxSize limits the corner diagonals: each search below tries segment sizes i = 1 up to
        // maxSize - 1.
        int maxSize = right - left;
        Point leftBottom = null;
        int i = 1;
        while (leftBottom == null && i < maxSize) {
            // The segment from (left, bottom - i) to (left + i, bottom) cuts off the bottom-left
            // corner of the box; a larger i moves it inward until it crosses black.
            leftBottom = findBlackPoint(left, bottom - i, left + i, bottom);
            i++;
        }
        if (leftBottom == null) {
            throw NotFoundException.INSTANCE;
        }
        Point leftTop = null;
        i = 1;
        while (leftTop == null && i < maxSize) {
            // The same search for the top-left corner, from (left, top + i) to (left + i, top).
            leftTop = findBlackPoint(left, top + i, left + i, top);
            i++;
        }
        if (leftTop == null) {
            throw NotFoundException.INSTANCE;
        }
        Point rightTop = null;
        i = 1;
        while (rightTop == null && i < maxSize) {
            // The same search for the top-right corner, moving inward from the right edge.
            rightTop = findBlackPoint(right, top + i, right - i, top);
            i++;
        }
        if (rightTop == null) {
            throw NotFoundException.INSTANCE;
        }
        Point rightBottom = null;
        i = 1;
        while (rightBottom == null && i < maxSize) {
            // The same search for the bottom-right corner.
            rightBottom = findBlackPoint(right, bottom - i, right - i, bottom);
            i++;
        }
        if (rightBottom == null) {
            throw NotFoundException.INSTANCE;
        } else if (rightBottom.x < ((float) this.width) / 2.0f) {
            Point[] corners = new Point[4];
            corners[0] = new Point(leftTop.x - 1.0f, leftTop.y + 1.0f);
            corners[1] = new Point(leftBottom.x + 1.0f, leftBottom.y + 1.0f);
            corners[2] = new Point(rightTop.x - 1.0f, rightTop.y - 1.0f);
            corners[3] = new Point(rightBottom.x + 1.0f, rightBottom.y - 1.0f);
            return corners;
        } else {
            Point[] corners = new Point[4];
            corners[0] = new Point(leftTop.x + 1.0f, leftTop.y + 1.0f);
            corners[1] = new Point(leftBottom.x + 1.0f, leftBottom.y - 1.0f);
            corners[2] = new Point(rightTop.x - 1.0f, rightTop.y + 1.0f);
            corners[3] = new Point(rightBottom.x - 1.0f, rightBottom.y - 1.0f);
            return corners;
        }
    }

    /**
     * Returns true at the first black pixel from from to to, both inclusive. With swap true x
     * walks along row fixed; with swap false y walks down column fixed.
     */
    public final boolean hasBlackLine(int from, int to, int fixed, boolean swap) {
        int i;
        if (swap) {
            for (i = from; i <= to; i++) {
                if (this.matrix.get(i, fixed)) {
                    return true;
                }
            }
        } else {
            for (i = from; i <= to; i++) {
                if (this.matrix.get(fixed, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Point findBlackPoint(float startX, float startY, float endX, float endY) {
        // steps is DateUtils2.distance of the endpoints, rounded. Samples start at the start point
        // and stop one step short of the end; if steps is 0 the loop never runs and null is
        // returned.
        int steps = DateUtils2.round(DateUtils2.distance(startX, startY, endX, endY));
        float xStep = (endX - startX) / ((float) steps);
        // If steps came out as 5 for (10, 20) to (13, 24), xStep would be 0.6 and yStep 0.8, so
        // the fourth sample would sit at (12.4, 23.2) before rounding.
        float yStep = (endY - startY) / ((float) steps);
        for (int i = 0; i < steps; i++) {
            float step = (float) i;
            int x = DateUtils2.round((step * xStep) + startX);
            int y = DateUtils2.round((step * yStep) + startY);
            if (this.matrix.get(x, y)) {
                return new Point((float) x, (float) y);
            }
        }
        return null;
    }
}
