/*
 * Mutable holder for a header's title, count and selection flag, all with defaults.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data

data class MyProBotHeaderData(
        var title: String = "",
        var number: Int = 0,
        var isSelect: Boolean = false
)
