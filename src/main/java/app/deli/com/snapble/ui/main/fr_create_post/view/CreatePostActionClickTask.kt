/*
 * Carries out the create-post screen's response to one ActionClick. The callback supplies the
 * payload, such as a search value, a dragged holder or a media item. Event paging and search go to
 * the presenter, while media and check-in changes go to the fragment's own methods. Actions not
 * listed fall through and do nothing.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.fr_create_post.adapter.AdapterCreatePostMedia
import app.deli.com.snapble.ui.main.fr_create_post.param.AvailableEventRequest
import app.deli.com.snapble.ui.main.fr_create_post.view_holder.ItemHolderMedia
import app.deli.com.snapble.util.constants.ConstantsValue

import java.io.File

class CreatePostActionClickTask(private val action: ActionClick?, private val fragment: CreatePostNewDesignFragment, private val callback: CallBackData?) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            ActionClick.ACTION_CREATE_POST_LOAD_MORE_EVENT -> {
                val currentPage = fragment.getCurrentPage("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT")
                val nextPage = currentPage + 1
                val maxPage = fragment.getCurrentMaxPage("ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT")
                // The next event page is requested only while one remains. With current page 2 and
                // max 3, page 3 is loaded; at page 3 of 3 nothing is sent.
                if (nextPage <= maxPage) {
                    fragment.presenter.pGetListActiveEventWithPage(AvailableEventRequest.AvailableEventParam(page = nextPage))
                }
            }
            ActionClick.ACTION_CREATE_POST_RECORD_ACTION -> {
                fragment.checkAudioPermission()
            }
            ActionClick.ACTION_CREATE_POST_CANCEL_RECORD -> {
                fragment.updateNoneMedia()
                fragment.cancelProcessRecordAudio()
            }
            // Both media actions share one permission check. The action is passed on so the
            // granted callback can choose the photo or video picker.
            ActionClick.ACTION_CREATE_POST_IMAGE, ActionClick.ACTION_CREATE_POST_VIDEO -> {
                fragment.checkFilePermission(action)
            }
            ActionClick.ACTION_CREATE_POST_EVENT_SELECT -> {
                fragment.updateCheckIn()
            }
            ActionClick.ACTION_CREATE_POST_EVENT_UN_SELECT -> {
                fragment.updateUnCheckIn()
            }
            ActionClick.ACTION_CREATE_POST_MEDIA_REMOVE -> {
                fragment.handleRemoveMedia(callback)
            }
            ActionClick.ACTION_CREATE_POST_SEARCH_EVENT -> {
                // A search always restarts at page 1, with the callback's value1 as the param's
                // first argument; a null callback passes null.
                fragment.presenter.pGetListActiveEventWithPage(AvailableEventRequest.AvailableEventParam(callback?.value1, page = 1))
            }
            ActionClick.REQUEST_CHANGE_POSITION_LIST -> {
                // The cast needs data to be an ItemHolderMedia. If touchHelper is null, no drag
                // starts.
                fragment.touchHelper?.startDrag(callback?.data as ItemHolderMedia)
            }
            ActionClick.ACTION_CREATE_POST_ERROR_PLAYER -> {
                fragment.releaseVideo()
                fragment.resetVideo()
            }
            ActionClick.ACTION_CREATE_POST_RETRY -> {
                // as? yields null for a missing callback or any other payload type, and then the
                // retry is skipped.
                val model = callback?.data as? LocalMediaData
                model?.let {
                    // The status and retry count change before the upload restarts, so the row
                    // refreshed below shows the retry.
                    it.uploadStatus = ConstantsValue.UploadStatus.UPLOADING.value
                    it.retryTime++
                    fragment.presenter.pServerUploadFileMedia(
                            fragment.requireContext(),
                            File(it.path),
                            it
                    )
                    val adapter = fragment.view!!.findViewById<RecyclerView>(R.id.recCreatePostMediaContent).adapter
                    if (adapter is AdapterCreatePostMedia) {
                        adapter.updateItem(it)
                    }

                }

            }
            else -> {
                //do nothing
            }
        }
    }
}
