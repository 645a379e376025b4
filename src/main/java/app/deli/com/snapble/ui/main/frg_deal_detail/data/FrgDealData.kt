/*
 * Typed list rows for the deal detail screen, each bound to a fixed DealDataType.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.data

/**
 * Payloads are untyped Any?, so consumers must check classType or the subclass and then cast each
 * field to its actual type.
 */
sealed class FrgDealData(val classType: DealDataType) {
    class ItemFrgDealEmpty(val data: Any?): FrgDealData(classType = DealDataType.ITEM_DEAL_EMPTY)
    class ItemFrgDealAbout(val about: Any?, val suggestion: Any?): FrgDealData(classType = DealDataType.ITEM_DEAL_ABOUT)
    class ItemFrgDealDetail(val detail: Any?): FrgDealData(classType = DealDataType.ITEM_DEAL_DETAIL)
    class ItemFrgDealLocation(val locations: Any?): FrgDealData(classType = DealDataType.ITEM_DEAL_LOCATION)
    class ItemFrgDealDiscussion(val discussions: Any?): FrgDealData(classType = DealDataType.ITEM_DEAL_DISCUSSIONS)
}
