/*
 * Fixed Int codes 0 to 3 for the text, password, phone and email input kinds.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

sealed class InputTypeEditText(val type: Int) {
    object Text: InputTypeEditText(0)
    object Password: InputTypeEditText(1)
    object Phone: InputTypeEditText(2)
    object Email: InputTypeEditText(3)
}
