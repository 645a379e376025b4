/*
 * Shows a bottom sheet of delete options for a chat message and reports the picked option through
 * the callback passed at construction. After the layout is inflated, onViewCreated picks which
 * rows appear from isShowUnSend and isSingleChat and wires each row's click. A row click calls the
 * callback with the matching ActionDeleteEnum and closes the sheet. The cancel row only closes it,
 * so the callback never receives Cancel. Constructor arguments are not saved into state, which is
 * why onCreate closes a re-created instance.
 */
package app.deli.com.snapble.ui.main_chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomItemMenuProfile
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionDeleteMessageBottomSheet(
    private val isSingleChat: Boolean = false,
    private val isShowUnSend: Boolean? = false,
    private val callback: (ActionDeleteEnum) -> Unit = {},
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its callback: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_action_delete_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null isShowUnSend counts as false here. When it is true, or the chat is single, only
        // unSend shows; otherwise both unSend and cancel show.
        if (isShowUnSend == true) {
            requireView().findViewById<CustomItemMenuProfile>(R.id.unSend).toVisible()
            requireView().findViewById<CustomItemMenuProfile>(R.id.removeForYou).toGone()
            requireView().findViewById<CustomItemMenuProfile>(R.id.cancel).toGone()
        } else {
            if (isSingleChat) {
                requireView().findViewById<CustomItemMenuProfile>(R.id.unSend).toVisible()
                requireView().findViewById<CustomItemMenuProfile>(R.id.removeForYou).toGone()
                requireView().findViewById<CustomItemMenuProfile>(R.id.cancel).toGone()
            } else {
                requireView().findViewById<CustomItemMenuProfile>(R.id.unSend).toVisible()
                requireView().findViewById<CustomItemMenuProfile>(R.id.removeForYou).toGone()
                requireView().findViewById<CustomItemMenuProfile>(R.id.cancel).toVisible()
            }
        }

        requireView().findViewById<CustomItemMenuProfile>(R.id.unSend).setOnClickListener {
            callback(ActionDeleteEnum.UnSend)
            dismiss()
        }

        requireView().findViewById<CustomItemMenuProfile>(R.id.removeForYou).setOnClickListener {
            callback(ActionDeleteEnum.RemoveForYou)
            dismiss()
        }

        requireView().findViewById<CustomItemMenuProfile>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    // Uses requireView, so call it only while the sheet's view exists; it hides the unSend row
    // after setup has shown it.
    fun hideUnsend() {
        requireView().findViewById<CustomItemMenuProfile>(R.id.unSend)?.toGone()
    }
}
