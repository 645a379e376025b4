/*
 * Applies a receipt status to the message with the given chat id. It updates the fragment's backup
 * list and the shared dataSet, and stores the found index in the shared IntRef. Nothing more
 * happens when the id is not in dataSet.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.services.db.MsgRealmDb

import kotlin.jvm.internal.Ref

class ReceiptStatusAction(
    private val fragment: ChatManagerFragment,
    private val indexDataSet: Ref.IntRef,
    private val msgStatus: Int,
    private val receiptId: String
) {

    operator fun invoke(){
        fragment.backupChatData.firstOrNull { it?.chat_id == receiptId }?.state = msgStatus
        indexDataSet.element = ChatManagerFragment.dataSet.indexOfFirst { it?.chat_id == receiptId }
        if (indexDataSet.element >= 0) {

            // State 3 is kept unless the incoming status is also 3. For example, a stored 3 with
            // an incoming 7 stays 3.
            if (ChatManagerFragment.dataSet[indexDataSet.element].state != 3
                || msgStatus == 3) {
                ChatManagerFragment.dataSet[indexDataSet.element].state = msgStatus
            }

            when(msgStatus) {
                3, 7 -> {
                    // Statuses 3 and 7 also move other messages forward: 7 raises every state 2 to
                    // 7, and 3 raises states 2 and 7 to 3. After that, the stored row for
                    // receiptId is updated.
                    for (data in ChatManagerFragment.dataSet) {
                        if (msgStatus == 7) {
                            if (data.state == 2) {
                                data.state = msgStatus
                            }
                        }

                        if (msgStatus == 3) {
                            if (data.state == 2
                                || data.state == 7
                            ) {
                                data.state = msgStatus
                            }
                        }
                    }
                    MsgRealmDb.updateMessageState(receiptId, msgStatus)
                }
            }
        }
    }
}
