package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.util.constants.AppConstants

import java.util.concurrent.CopyOnWriteArrayList

internal class VPostEventCommentResult(
    private val fragment: ExploreEventFragment,
    private val data: CommentData?
) {
    /**
     * With null data the list comes back untouched. The result is the list held in listEvent after
     * any changes.
     */
    fun result() : CopyOnWriteArrayList<ItemListEventContainerData>{
        val list = fragment.listEvent
        data?.also {
            val currentUserUUID = AppConstants.currentUserUUID
            val currentUserAvatar = AppConstants.currentUserAvatar
            val currentUserName = AppConstants.currentUserName

            // The member from the response is replaced by the current user's identity from
            // AppConstants.
            it.member = TargetData(currentUserUUID, currentUserName, currentUserAvatar)
            // A fresh comment gets an edit date equal to its creation date.
            it.date_edited = it.date_created
            // The empty placeholder goes away once the list holds a comment
            fragment.listEvent.removeIf { item -> item is ItemListEventContainerData.ItemEmpty }
            fragment.listEvent.add(ItemListEventContainerData.ItemDiscussion(it, false, false, true))
            // Saved only after the placeholder removal and the append, so the stored list matches
            // what is returned; the held list is dropped first, as a later page would append to it.
            fragment.removeCurrentLocalData(fragment.detailEventDiscussionsKey)
            fragment.updateCurrentLocal(fragment.detailEventDiscussionsKey, fragment.listEvent.toList())
        }
        return list
    }
}
