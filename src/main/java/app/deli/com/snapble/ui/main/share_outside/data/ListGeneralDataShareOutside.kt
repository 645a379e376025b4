/*
 * Rows of the share-outside list, each fixing its TypeListGeneralDataShareOutside, whose layout id
 * the adapter uses as view type.
 */
package app.deli.com.snapble.ui.main.share_outside.data

import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.main_chat.activity_chat.data.HeaderChildThreadData

sealed class ListGeneralDataShareOutside(val type: TypeListGeneralDataShareOutside) {
    /**
     * A single shared instance serves as the empty-list row.
     */
    object ItemEmpty : ListGeneralDataShareOutside(TypeListGeneralDataShareOutside.ITEM_EMPTY)
    class ItemChooseConnect(var connect: LastMessageData?) :
            ListGeneralDataShareOutside(TypeListGeneralDataShareOutside.ITEM_CHOOSE_CONNECTS)

    class ItemChooseChildThread(var thread: HeaderChildThreadData?) :
            ListGeneralDataShareOutside(TypeListGeneralDataShareOutside.ITEM_CHOOSE_CHILD_THREADS)
}
