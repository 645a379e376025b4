// Stand-in for the photo editor library's list of edit tools and filters.
package app.deli.com.snapble.ui.editorphoto.lib.editor;

public enum PhotoFilter {
    NONE, FILTER, BRIGHTNESS, CONTRAST, SATURATE, TEMPERATURE, GRAIN, HIGHLIGHT, SHADOW, DUST, SKIN,
    TEXT, EMOJI, STICKER, BRUSH
}
