/*
 * Two toast outcomes, success and error, are singletons tagged with integer code 0 or 1.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.custom

sealed class TypeToastBottomView(val type: Int) {
    object TypeSuccess : TypeToastBottomView(0)
    object TypeError : TypeToastBottomView(1)
}
