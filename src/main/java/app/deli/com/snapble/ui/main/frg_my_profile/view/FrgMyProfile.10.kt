package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewSelectAlbum
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.ConstantsValue
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.google.gson.Gson
import javax.inject.Inject

class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {
    companion object {
        // Key under which the pending upload target (avatar or cover) is stored
        private val KEY_GET_UPLOAD_TYPE = "snapble.get.type.upload.profile"
    }

    @Inject
    lateinit var presenter: IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>

    private fun displayDialogDelete(data: CallBackData?) {
        // The new dialog replaces the current one, and the buttons dismiss whatever getDialog()
        // returns when they are clicked.
        setDialog(generateCustomDialog(R.layout.view_dialog_delete))
        getDialog()?.apply {
            show()
            setCancelable(true)
            val dialog_delete_tv_cancel = findViewById<AppCompatTextView>(R.id.tvAlbumDeleCancel)
            val dialog_delete_tv_ok = findViewById<AppCompatTextView>(R.id.tvAlbumDeleOk)
            dialog_delete_tv_cancel?.setOnClickListener {
                getDialog()?.dismiss()
            }
            dialog_delete_tv_ok?.setOnClickListener {
                getDialog()?.dismiss()
                // The dialog is dismissed before the delete action runs, so it is already closed
                // if that action opens another dialog.
                doingActionClick(data, ActionClick.ACTION_MY_PROFILE_MENU_DELETE)
            }
        }
    }

    private fun displayDialogOnOff(notification: CallBackData?) {
        // The callback data must be a non-null PersonalHomeData; any other value makes this cast
        // throw.
        val data = notification?.data as PersonalHomeData
        setDialog(generateCustomDialog(R.layout.view_dialog_delete))
        getDialog()?.apply {
            show()
            setCancelable(true)
            val dialog_delete_tv_cancel = findViewById<AppCompatTextView>(R.id.tvAlbumDeleCancel)
            val dialog_delete_tv_ok = findViewById<AppCompatTextView>(R.id.tvAlbumDeleOk)
            val tvDialogDelete = findViewById<AppCompatTextView>(R.id.tvDialogDelete)
            if (data.off_noti == ConstantsValue.BooleanValue.TRUE.value) {
                tvDialogDelete?.text = getString(R.string.lb_turn_on_notifications) + "?"
                dialog_delete_tv_ok?.setText(getString(R.string.lb_turn_on))
            }else{
                tvDialogDelete?.text = getString(R.string.lb_turn_off_notifications) + "?"
                dialog_delete_tv_ok?.setText(getString(R.string.lb_turn_off))
            }
            dialog_delete_tv_cancel?.setOnClickListener {
                getDialog()?.dismiss()
            }
            // The flag sent is the inverse of off_noti as it was when the dialog opened: TRUE
            // sends FALSE, anything else sends TRUE.
            dialog_delete_tv_ok?.setOnClickListener {
                getDialog()?.dismiss()
                var postNoti = PostNotiParam(data.uuid)
                if (data.off_noti == ConstantsValue.BooleanValue.TRUE.value) {
                    postNoti.noti = ConstantsValue.BooleanValue.FALSE.value
                }else {
                    postNoti.noti = ConstantsValue.BooleanValue.TRUE.value
                }
                presenter.pPostNoti(postNoti)
            }
        }
    }

    fun displayDialogEditAlbumTitle(albumData: AlbumData?, pos: Int) {
        setDialog(generateCustomDialog(R.layout.view_dialog_create_album))
        getDialog()?.apply {
            show()
            setCancelable(true)
            val dialog_create_album_tv_cancel = findViewById<AppCompatTextView>(R.id.tvCancelCreateAlbumTitle)
            val dialog_create_album_tv_create = findViewById<AppCompatTextView>(R.id.tvCreateAlbumTitle)
            val dialog_create_album_vl_create = findViewById<View>(R.id.vlCreateAlbumTitle)
            val dialog_create_album_edt_title = findViewById<EditText>(R.id.edtDiaAlbumTile)
            val edtDiaAlbumDesc = findViewById<EditText>(R.id.edtDiaAlbumDesc)
            // The watcher is attached before the existing name is set below, so editing an album
            // with a non-blank name starts with the create action enabled.
            dialog_create_album_edt_title?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The create action is only available once a title is entered
                    val hasTitle = !s.isNullOrBlank()
                    dialog_create_album_tv_create?.isEnabled = hasTitle
                    dialog_create_album_vl_create?.isEnabled = hasTitle
                }
            })
            if (albumData != null) {
                dialog_create_album_edt_title?.setText(albumData?.name)
                edtDiaAlbumDesc?.setText(albumData.desc)
            }
            dialog_create_album_tv_cancel?.setOnClickListener {
                getDialog()?.dismiss()

            }
            dialog_create_album_tv_create?.setOnClickListener {
                getDialog()?.dismiss()
                val tittleStr = dialog_create_album_edt_title?.text.toString().trim()
                val edtDiaAlbumDescStr = edtDiaAlbumDesc?.text.toString().trim()
                // A null album means create. Otherwise the album object is changed in place and
                // the list row at pos is updated right after the request is sent, without waiting
                // for its result.
                if (albumData == null) {
                    presenter.pAddAlbum(
                        AddAlbumRequest(
                            name = tittleStr,
                            desc = edtDiaAlbumDescStr
                        )
                    )
                } else {
                    albumData?.apply {
                        this.name = tittleStr
                        this.desc = edtDiaAlbumDescStr
                        presenter.pEditAlbum(AddAlbumRequest(
                            name = this.name,
                            desc = this.desc,
                            uuid = this.uuid
                        ))
                        editAlbum(pos, this)
                    }
                }
            }
        }
    }

    fun displayDialogChooseImage(
        isAvatar: Boolean,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        // The upload target is stored before any choice is made, because the option callbacks
        // below pass an empty CallBackData and carry no avatar or cover flag.
        updateCurrentData(
            KEY_GET_UPLOAD_TYPE,
            if (isAvatar) UploadType.AVATAR else UploadType.COVER
        )
        setDialog(generateCustomDialog(R.layout.view_dialog_select_image))
        getDialog()?.apply {
            setCancelable(true)
            show()
            val tvDialogSelectImageTitle =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageTitle)
            if (isAvatar) {
                tvDialogSelectImageTitle?.setText(getString(R.string.lb_change_avatar))
            } else {
                tvDialogSelectImageTitle?.setText(getString(R.string.lb_change_cover))
            }
            val tvDialogSelectImageRemove =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageRemove)
            val tvDialogSelectImageAlbum =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageAlbum)
            val tvDialogSelectImageLibrary =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageLibrary)
            val tvDialogSelectImageCancel =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageCancel)
            tvDialogSelectImageCancel?.setOnClickListener {
                getDialog()?.dismiss()
            }
            tvDialogSelectImageRemove?.setOnClickListener {
                getDialog()?.dismiss()
                onClick(
                    it,
                    CallBackData(),
                    ActionClick.ACTION_MY_PROFILE_REMOVE_PHOTO
                )
            }
            tvDialogSelectImageAlbum?.setOnClickListener {
                getDialog()?.dismiss()
                onClick(
                    it,
                    CallBackData(),
                    ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM
                )
            }
            tvDialogSelectImageLibrary?.setOnClickListener {
                getDialog()?.dismiss()
                onClick(
                    it,
                    CallBackData(),
                    ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY
                )
            }
        }
    }
    fun toggleInfoBottom(target: View, parent: ViewGroup, show: Boolean, duration: Long) {
        val dialog_media_tv_title: Transition =
            Slide(Gravity.BOTTOM)
        dialog_media_tv_title.duration = duration
        dialog_media_tv_title.addTarget(target)
        dialog_media_tv_title.interpolator = DecelerateInterpolator()
        // The transition must begin before the visibility change so the Slide animates it.
        TransitionManager.beginDelayedTransition(parent, dialog_media_tv_title)
        // The target and the bottom bar are shown in turn: showing the target hides the bar, and
        // hiding it brings the bar back.
        if (show) {
            hideBottom()
            target.visibility = View.VISIBLE
        } else {
            showBottom()
            target.visibility = View.GONE
        }
    }

    private fun showDialogForUploadAlbum(albums: List<AlbumData>) {
        var vSelectAlbum: ViewSelectAlbum? = null
        // When an album picker is already open, only its list is refreshed, so the listeners,
        // buttons and current selection of that dialog are kept instead of building a new one.
        getDialog()?.findViewById<ViewSelectAlbum>(R.id.vSelectAlbum)?.apply {
            vSelectAlbum = this
            updateList(albums)
        } ?: run {
            setDialog(generateCustomDialog(R.layout.view_dialog_choose_album))
            getDialog()?.apply {
                setCancelable(true)
                this.show()
                vSelectAlbum = findViewById<ViewSelectAlbum>(R.id.vSelectAlbum)
                val tvDialogSelectAlbumOk =
                    findViewById<AppCompatTextView>(R.id.tvDialogSelectAlbumOk)
                val tvDialogSelectAlbumCancel =
                    findViewById<AppCompatTextView>(R.id.tvDialogSelectAlbumCancel)
                vSelectAlbum?.setOutListener { v, data, type ->
                    when (type) {
                        // Load-more from this picker is forwarded as the mini variant of the
                        // action, not as the original one.
                        ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE -> doingActionClick(
                            data,
                            ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE_MINI
                        )
                        ActionClick.ACTION_MY_PROFILE_CREATE_ALBUM -> {
                            getDialog()?.dismiss()
                            // The edit dialog replaces this picker; null and -1 select the create
                            // path.
                            displayDialogEditAlbumTitle(null, -1)
                        }
                        else -> {
                        }
                    }
                }
                // With no albums nothing is preselected, so Ok only shows the toast until an album
                // is created.
                if ((albums?.toList() ?: emptyList()).isNullOrEmpty()) {
                    vSelectAlbum?.updateView(null)
                } else {
                    vSelectAlbum?.updateList(albums)
                    vSelectAlbum?.apply {
                        // A previous selection is kept only if an album with the same uuid is
                        // still in the list; otherwise the first album is selected, which exists
                        // because this branch has a non-empty list.
                        if (this.selectedAlbum != null) {
                            // Keep the previous selection if it is still in the list
                            var albumResult: AlbumData? = null
                            for (albumStart in albums) {
                                if (albumStart.uuid == selectedAlbum?.uuid) {
                                    albumResult = albumStart
                                    break
                                }
                            }
                            if (albumResult != null) {
                                vSelectAlbum?.updateView(albumResult)
                            } else {
                                vSelectAlbum?.updateView(albums?.get(0))
                            }
                        } else {
                            vSelectAlbum?.updateView(albums?.get(0))
                        }
                    }
                }
                tvDialogSelectAlbumCancel?.setOnClickListener {
                    // Cancelling drops the pending upload data, so nothing is uploaded without an
                    // album.
                    MainActivity.setCurrentUploadLocalData(null)
                    getDialog()?.dismiss()
                }
                tvDialogSelectAlbumOk?.setOnClickListener {
                    if (vSelectAlbum?.selectedAlbum == null) {
                        Toast.makeText(
                            context,
                            "Please select or create an album",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The chosen album is saved as JSON so it can be read back later; it and
                        // the upload album id must be set before the upload starts.
                        EasySharedPreference.putString(
                            "snapble.last.select.album.name",
                            Gson().toJson(vSelectAlbum!!.selectedAlbum)
                        )
                        MainActivity.setCurrentUploadAlbumId(vSelectAlbum?.selectedAlbum?.uuid)
                        getDialog()?.dismiss()
                        // Clearing the dialog makes the next album picker build a fresh dialog
                        // rather than finding this dismissed one in the reuse path above.
                        setDialog(null)
                        (activity as MainActivity).startUploadAlbum(true)
                    }
                }
            }
        }
    }
}
