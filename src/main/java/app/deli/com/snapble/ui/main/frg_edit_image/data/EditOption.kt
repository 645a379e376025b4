/*
 * Names integer codes for image edits; 0 to 9 and 16 to 20 are used, so the codes are not one
 * contiguous range.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.data

object EditOption {
    const val CROP = 0
    const val FILTER = 1
    const val BRIGHTNESS = 2
    const val CONTRACT = 3
    const val SATURATION = 4
    const val DUST = 5
    const val TEMPERATURE = 6
    const val GRAIN = 7
    const val HIGHLIGHT = 8
    const val SHADOW = 9

    const val TEXT  = 16
    const val EMOJI = 17
    const val STICKER = 18
    const val BRUSH = 19
    const val SKIN = 20
}
