/*
 * Holds one edit option's type, title, icon and selection state for the option row holders.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.data

data class EditImageOption(
    var type: Int = 0,
    var title: String = "",
    var drwableId: Int = -1,
    var isSelect: Boolean = false
)
