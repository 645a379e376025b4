/*
 * Maps an item position to its SpanSize in a spanned grid, with fixed sizes for the first 15 items
 * and a pattern keyed on position mod 13 after that.
 */
package app.deli.com.snapble.ui.main.personal_home.view

import com.arasthel.spannedgridlayoutmanager.SpanSize

internal object PersonalHomeSpanSizeLookup : (Int) -> SpanSize {

    private const val size: Int = 15

    override fun invoke(position: Int): SpanSize {
        return if (position < size) {
            when (position) {
                2, 9, 12 -> SpanSize(2, 1)
                3, 11 -> SpanSize(1, 2)
                6 -> SpanSize(2, 2)
                else -> SpanSize(1, 1)
            }
        } else {
            // Beyond the first block the layout repeats every 13 items.
            val modPos = position % 13
            // The modulus uses the absolute position, so 15 maps to 2 (SpanSize(2, 1)) and 19 maps
            // to 6 (SpanSize(2, 2)).
            when {
                (modPos == 3 || modPos == 11) -> SpanSize(1, 2)
                modPos == 6 -> SpanSize(2, 2)
                modPos == 2 || modPos == 9 -> SpanSize(2, 1)
                else -> SpanSize(1, 1)
            }
        }
    }
}
