/*
 * Routes one ActionClick from the edit-post screen to the matching FrgEditPost or presenter call
 * when invoked as a no-argument function. The action and its optional CallBackData are fixed at
 * construction, so each instance handles exactly one click. Paging reads the fragment's current
 * and max page for the active-event endpoint. A retry changes the LocalMediaData carried in the
 * callback, restarts its upload through the presenter, then refreshes that row in the media
 * adapter.
 */
package app.deli.com.snapble.ui.main.frg_edit_post.view

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.frg_edit_post.adapter.AdapterEditPostMedia
import app.deli.com.snapble.ui.main.frg_edit_post.view_holder.ItemHolderEditPostMedia
import app.deli.com.snapble.util.constants.ConstantsValue

import java.io.File

internal class DoingActionClick(private val action: ActionClick?, private val post:FrgEditPost, private val callback: CallBackData?) : Function0<Unit> {
    override fun invoke() {
        when(action) {
            ActionClick.ACTION_CREATE_POST_LOAD_MORE_EVENT -> {
                // Next page is the current page plus one. For example, current 2 with max 3
                // requests page 3, while current 3 with max 3 requests nothing.
                val nextPage = post.getCurrentPage("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT") + 1
                if (nextPage <= post.getCurrentMaxPage("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT")) {
                    post.presenter.pGetListActiveEventWithPage(AvailableEventRequest.AvailableEventParam(page = nextPage))
                }
            }
            ActionClick.ACTION_CREATE_POST_RECORD_ACTION -> post.checkAudioPermission()
            ActionClick.ACTION_CREATE_POST_CANCEL_RECORD -> {
                post.updateNoneMedia()
                post.cancelProcessRecordAudio()
            }
            ActionClick.ACTION_CREATE_POST_IMAGE -> post.checkFilePermission(
                ActionClick.ACTION_CREATE_POST_IMAGE
            )
            ActionClick.ACTION_CREATE_POST_VIDEO -> post.checkFilePermission(
                ActionClick.ACTION_CREATE_POST_VIDEO
            )
            ActionClick.ACTION_CREATE_POST_EVENT_SELECT -> post.updateCheckIn()
            ActionClick.ACTION_CREATE_POST_EVENT_UN_SELECT -> post.updateUnCheckIn()
            ActionClick.ACTION_CREATE_POST_MEDIA_REMOVE -> post.handleRemoveMedia(callback)
            // A search always restarts at page 1, with the callback's value1 as the first
            // parameter.
            ActionClick.ACTION_CREATE_POST_SEARCH_EVENT -> post.presenter.pGetListActiveEventWithPage(AvailableEventRequest.AvailableEventParam(
                callback?.value1, page = 1
            ))
            // Starts a drag only if a touch helper is set. The callback data is cast to
            // ItemHolderEditPostMedia, so it must hold one.
            ActionClick.REQUEST_CHANGE_POSITION_LIST -> post.touchHelper?.startDrag(
                callback?.data as ItemHolderEditPostMedia
            )
            ActionClick.ACTION_CREATE_POST_RETRY -> {
                // A null callback or a payload that is not LocalMediaData ends the retry without
                // doing anything.
                val item = callback?.data as? LocalMediaData ?: return
                // Change event - update status
                item.uploadStatus = ConstantsValue.UploadStatus.UPLOADING.value
                // The status becomes UPLOADING and the retry count goes up before the upload
                // starts, so the refreshed row shows the new state.
                item.retryTime += 1
                // Trigger retry - get input source and start process to upload

                post.presenter.pServerUploadFileMedia(post.requireContext(),File(item.path), item)
                // Update UI
                val adapter = post.view!!.findViewById<RecyclerView>(R.id.recEditMediaContent).adapter as? AdapterEditPostMedia ?: return
                // Returns quietly if the list's adapter is not an AdapterEditPostMedia. Otherwise
                // that adapter redraws only this item.
                adapter.updateItem(item)
            }
            else -> {}
        }
    }
}
