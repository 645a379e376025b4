/*
 * Applies an edited comment to the shared event list by finding the discussion item whose uuid
 * matches the comment and overwriting its member, text and edit date. It then clears the pending
 * edit and refreshes the cached discussions.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.util.constants.AppConstants
import java.util.concurrent.CopyOnWriteArrayList

class EditEventCommentResult(private val fragment: ExploreEventFragment, private val data: CommentData?) {
    suspend operator fun invoke(): CopyOnWriteArrayList<ItemListEventContainerData> {
        val availData = fragment.listEvent
        val item = availData
            .filterIsInstance(ItemListEventContainerData.ItemDiscussion::class.java)
            .firstOrNull { it.data.uuid == data?.uuid }
        // A null comment only matches an item whose uuid is also null.
        if(item != null) {
            item.data.member = TargetData(uuid = AppConstants.currentUserUUID, name = AppConstants.currentUserName, avatar = AppConstants.currentUserAvatar)
            item.data.description = data?.description
            item.data.date_edited = data?.date_edited
        }
        fragment.modifiedComment = null
        // The old cache entry is dropped, then replaced with a snapshot copy of the list.
        fragment.removeCurrentLocalData(fragment.detailEventDiscussionsKey)
        fragment.updateCurrentLocal(fragment.detailEventDiscussionsKey, availData.toList())
        return availData
    }
}
