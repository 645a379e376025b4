/*
 * Binds one LocalMediaData row by loading its local path as an image and setting the remove,
 * retry, progress and status-text views from uploadStatus. It then wires the remove, retry and
 * whole-row taps to the caller's callback, each with its own ActionClick value. The status label
 * is collected in stringStatus and written once after the status branches. The retry and row
 * listeners are attached even when data is null.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.view_holder

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue

class HolderFrgAlbumDetailUploadItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbumItem(data: LocalMediaData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.apply {
                itemView.findViewById<AppCompatImageView>(R.id.imAlbDetUpload).loadImage(path, TypeImageSize.Value512.size) {

                }

                // This stays empty for SUCCESS and for any status no branch matches, so the label
                // is cleared in those cases.
                var stringStatus = ""
                // Remove is made visible first because only SAVING and SUCCESS hide it. A reused
                // row would otherwise keep a hidden remove icon from an earlier binding.
                itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRemove).toVisible()
                // Of the handled statuses, only LIMIT_SIZE shows retry. FAIL shows its message but
                // hides retry.
                if (uploadStatus == ConstantsValue.UploadStatus.LIMIT_SIZE.value) {
                    itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRetry).toVisible()
                    itemView.findViewById<ProgressBar>(R.id.pbAlbDetUpload).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvAlDelUploadStatus).toVisible()
                    stringStatus = context.getString(R.string.lb_error_file_limit)
                } else if (uploadStatus == ConstantsValue.UploadStatus.FAIL.value) {
                    itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRetry).toGone()
                    itemView.findViewById<ProgressBar>(R.id.pbAlbDetUpload).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvAlDelUploadStatus).toVisible()
                    stringStatus = context.getString(R.string.lb_fail_upload)

                } else if (uploadStatus == ConstantsValue.UploadStatus.UPLOADING.value) {
                    // UPLOADING and SAVING both show the progress bar. SAVING also hides remove.
                    itemView.findViewById<ProgressBar>(R.id.pbAlbDetUpload).toVisible()
                    itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRetry).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvAlDelUploadStatus).toVisible()
                    stringStatus = context.getString(R.string.lb_uploading)
                } else if (uploadStatus == ConstantsValue.UploadStatus.SAVING.value) {
                    itemView.findViewById<ProgressBar>(R.id.pbAlbDetUpload).toVisible()
                    itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRetry).toGone()
                    itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRemove).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvAlDelUploadStatus).toVisible()
                    stringStatus = context.getString(R.string.lb_saving)
                } else if (uploadStatus == ConstantsValue.UploadStatus.SUCCESS.value) {
                    // SUCCESS hides every status control, leaving only the image.
                    itemView.findViewById<ProgressBar>(R.id.pbAlbDetUpload).toGone()
                    itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRetry).toGone()
                    itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRemove).toGone()
                    itemView.findViewById<AppCompatTextView>(R.id.tvAlDelUploadStatus).toGone()
                }

                // This listener sits inside the null check, so `this` is the non-null
                // LocalMediaData that is handed back for removal.
                itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRemove).setOnClickListener {
                    onClickItemWithCallback.invoke(itemView, CallBackData(data = this), ActionClick.ACTION_ALBUM_MEDIA_REMOVE)
                }

                // One assignment after the branches covers every status, including the empty text
                // left for SUCCESS.
                itemView.findViewById<AppCompatTextView>(R.id.tvAlDelUploadStatus).text = stringStatus
            }
        }


        // Because this is outside the null check, retry may report a CallBackData whose data is
        // null.
        itemView.findViewById<ViewIconTouch>(R.id.imgAlbDetRetry).setOnClickListener {
            onClickItemWithCallback.invoke(itemView, CallBackData(data = data), ActionClick.ACTION_CHOOSE_ALBUM_RETRY)
        }

        // A row tap sends the same DETAIL_OPEN_SLIDE_SHOW action as HolderFrgAlbumDetailItem,
        // whatever the upload status.
        itemView.setOnClickListener {
            onClickItemWithCallback.invoke(itemView, CallBackData(data = data), ActionClick.DETAIL_OPEN_SLIDE_SHOW)
        }
    }

}
