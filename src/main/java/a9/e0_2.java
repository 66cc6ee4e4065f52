package a9;

import com.lowagie.text.Rectangle;

/** Stands for com.lowagie.text.Rectangle: a is the left edge, b the bottom, c the right, i the top. */
public class e0_2 extends Rectangle {
    public e0_2(Rectangle rectangle) { super(rectangle); }

    public float getA() { return getLeft(); }

    public float getB() { return getBottom(); }

    public float getC() { return getRight(); }

    public float getI() { return getTop(); }
}
