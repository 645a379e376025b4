/*
 * Integer view-type codes, one for each deal detail list section.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.data

enum class DealDataType(val type: Int) {
    ITEM_DEAL_EMPTY(0x200),
    ITEM_DEAL_ABOUT(0x201),
    ITEM_DEAL_DETAIL(0x202),
    ITEM_DEAL_LOCATION(0x203),
    ITEM_DEAL_DISCUSSIONS(0x204)
}
