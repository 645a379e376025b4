/*
 * A closed set of edit-field kinds, each a singleton with its own integer code from 0 to 3.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.custom

sealed class TypeEditInfo(val type: Int) {
    object TypeEditText : TypeEditInfo(0)
    object TypeEditDateTime : TypeEditInfo(1)
    object TypeEditGender : TypeEditInfo(2)
    object TypeEditEmail : TypeEditInfo(3)
}
