/*
 * Mutable holder for a title, a count and a selected flag, defaulting to empty, zero and false.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.data

data class OtherProfileBottomHeaderData (
    var title : String = "",
    var number : Int = 0,
    var isSelect : Boolean = false
)
