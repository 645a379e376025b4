// Stand-in for the photo editor library's kinds of added views.
package app.deli.com.snapble.ui.editorphoto.lib.editor;

public enum ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
