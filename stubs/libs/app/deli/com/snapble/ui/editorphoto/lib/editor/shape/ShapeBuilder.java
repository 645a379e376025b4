// Stand-in for the photo editor library's brush shape settings: colour, opacity and size are kept.
package app.deli.com.snapble.ui.editorphoto.lib.editor.shape;

public class ShapeBuilder {
    private int shapeColor = 0xFF000000;
    private int shapeOpacity = 255;
    private float shapeSize = 25f;

    public ShapeBuilder withShapeColor(int color) {
        shapeColor = color;
        return this;
    }

    public ShapeBuilder withShapeOpacity(int opacity) {
        shapeOpacity = opacity;
        return this;
    }

    public ShapeBuilder withShapeSize(float size) {
        shapeSize = size;
        return this;
    }

    public int getShapeColor() {
        return shapeColor;
    }

    public int getShapeOpacity() {
        return shapeOpacity;
    }

    public float getShapeSize() {
        return shapeSize;
    }
}
