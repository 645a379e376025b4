// Stand-in for the photo editor library's text style: only the text colour is kept.
package app.deli.com.snapble.ui.editorphoto.lib.editor;

public class TextStyleBuilder {
    int textColor = 0xFFFFFFFF;

    public void withTextColor(int color) {
        textColor = color;
    }
}
