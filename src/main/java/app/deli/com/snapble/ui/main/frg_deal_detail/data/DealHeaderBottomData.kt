/*
 * Holds a nullable header title and whether it is selected.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.data

data class DealHeaderBottomData(var dealHeaderTitle: String? = "",
                                var isSelect: Boolean = false)
