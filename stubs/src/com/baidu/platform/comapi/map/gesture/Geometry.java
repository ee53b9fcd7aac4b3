package com.baidu.platform.comapi.map.gesture;

/**
 * Stand-in for the Baidu map SDK's gesture geometry, in screen pixels (y down, so angles grow
 * clockwise).
 */
public class Geometry {

    public static class Point {

        public final double x;
        public final double y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    public static class Vector {

        public final double x;
        public final double y;

        public Vector(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * The line between two points, e.g. between two fingers.
     */
    public static class Segment {

        public final Point first;
        public final Point second;

        public Segment(Point first, Point second) {
            this.first = first;
            this.second = second;
        }

        public Point center() {
            return new Point((first.x + second.x) / 2, (first.y + second.y) / 2);
        }

        double length() {
            return Math.hypot(second.x - first.x, second.y - first.y);
        }

        double direction() {
            return Math.toDegrees(Math.atan2(second.y - first.y, second.x - first.x));
        }
    }

    /**
     * How one segment becomes another: the length ratio (1 from a zero-length segment), the turn
     * in degrees within (-180, 180], and the move of the centre.
     */
    public static class Transform {

        public final double scale;
        public final double angle;
        public final Vector translation;

        public Transform(Segment from, Segment to) {
            double fromLength = from.length();
            scale = fromLength == 0 ? 1 : to.length() / fromLength;
            double turn = to.direction() - from.direction();
            angle = turn > 180 ? turn - 360 : turn <= -180 ? turn + 360 : turn;
            Point fromCenter = from.center();
            Point toCenter = to.center();
            translation = new Vector(toCenter.x - fromCenter.x, toCenter.y - fromCenter.y);
        }
    }
}
