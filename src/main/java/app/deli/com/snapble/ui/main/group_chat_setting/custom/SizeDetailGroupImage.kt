/*
 * Fixed set of group image size variants, each carrying a distinct integer code from 1 to 5.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.custom

sealed class SizeDetailGroupImage(val size: Int) {
    object Big : SizeDetailGroupImage(1)
    object Small : SizeDetailGroupImage(2)
    object Tiny : SizeDetailGroupImage(3)
    object Chat : SizeDetailGroupImage(4)
    object Medium : SizeDetailGroupImage(5)
}
