/*
 * Wraps chat list rows in a sealed hierarchy whose type picks the row layout, and derives string
 * keys for comparing rows. postIdViaType builds an identity from a kind prefix plus the record's
 * id, and equals and hashCode use only that key, so two rows for one record compare equal even
 * when their contents differ. isSameContent adds changing fields for normal rows, so comparing it
 * can tell an update to an existing row apart from a new row.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.data

import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation

sealed class ItemListChatData(val type: TypeChatData) {
    class ItemUnread(val data: LastMessageData) : ItemListChatData(TypeChatData.ITEM_UNREAD)
    class ItemLastest(val data: LastMessageData) : ItemListChatData(TypeChatData.ITEM_LASTEST)
    /**
     * data is var so a row can take a fresh conversation; since equality ignores everything but
     * the id, the row stays equal to its old self after the swap.
     */
    class ItemNormal(var data: Conversation) : ItemListChatData(TypeChatData.ITEM_NORMAL)
    class ItemMerchant(val data: LastMessageData) : ItemListChatData(TypeChatData.ITEM_MERCHANT)

    object ItemEmpty : ItemListChatData(TypeChatData.ITEM_EMPTY)

    val postIdViaType: String
        get() {
            return when (this) {
                is ItemUnread -> {
                    "ItemUnread_" + data.target_id
                }

                is ItemLastest -> {
                    "ItemLastest_" + data.target_id
                }

                is ItemMerchant -> {
                    "ItemMerchant_" + data.target_id
                }

                is ItemNormal -> {
                    "ItemNormal_" + data.id
                }

                else -> {
                    "empty"
                }
            }
        }

    /**
     * Raw id without the kind prefix; ItemEmpty gives the literal "empty" rather than null, so a
     * null result can come only from an id field.
     */
    val realUuidModel: String?
        get() {
            return when (this) {
                is ItemUnread -> {
                    data.target_id
                }

                is ItemLastest -> {
                    data.target_id
                }

                is ItemMerchant -> {
                    data.target_id
                }

                is ItemNormal -> {
                    data.id
                }

                else -> {
                    "empty"
                }
            }
        }

    /**
     * For a normal row with id c1, update time t2 and 3 unread, the key joins id, update time,
     * last action time, partner status and unread count, so a change in any of them changes the
     * string; null parts appear as the text null.
     */
    val isSameContent: String
        get() {
            return when (this) {
                is ItemUnread -> {
                    "ItemUnread_" + data.target_id
                }

                is ItemLastest -> {
                    "ItemLastest_" + data.target_id
                }

                is ItemMerchant -> {
                    "ItemMerchant_" + data.target_id
                }

                is ItemNormal -> {
                    "ItemNormal_" + data.id + data.updatedAt + data.lastMessage?.actionTime + data.to?.activityStatus + data.unreadMgs
                }

                else -> {
                    "empty"
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        return postIdViaType == (other as? ItemListChatData)?.postIdViaType
    }

    override fun hashCode(): Int {
        return postIdViaType.hashCode()
    }

}
