// Stand-in for B4A's B4XCanvas: only its B4XRect (a float rectangle) is used.
package anywheresoftware.b4a.objects;

/**
 * B4A's B4XRect also has CenterX and CenterY and settable Width and Height, none of which this
 * stub has.
 */
public class B4XCanvas {
    public static class B4XRect {
        private float left, top, right, bottom;

        public void Initialize(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getLeft() { return left; }
        public float getTop() { return top; }
        public float getRight() { return right; }
        public float getBottom() { return bottom; }
        public float getWidth() { return right - left; }
        public float getHeight() { return bottom - top; }
        public void setLeft(float v) { left = v; }
        public void setTop(float v) { top = v; }
        public void setRight(float v) { right = v; }
        public void setBottom(float v) { bottom = v; }
    }
}
