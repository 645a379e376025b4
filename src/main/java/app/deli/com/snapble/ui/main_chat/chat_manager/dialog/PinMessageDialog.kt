/*
 * Shows a chat's pinned messages as a transparent dialog at the top of the screen. Its list panel
 * slides open by animating its height from zero to its measured height, and slides shut before the
 * dialog is dismissed. The header shows the first pin's body, sender name and type icon. Taps on
 * items and on the header go to onClickItem, and jumping to a pin also closes the dialog. Touches
 * outside the window close it through finishDialog, the one close path, which collapses the panel
 * and then dismisses once the same duration has passed.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main_chat.chat_manager.adapter.PinMessageAdapter
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils

/**
 * data is the pin list shown; its first entry drives the header. onClickItem receives every item
 * and header tap.
 */
class PinMessageDialog(
    var data: List<DataMessage> = listOf(),
    val onClickItem: (View, CallBackData?, ActionClick) -> Unit = { _, _, _ -> }
) : DialogFragment() {
    private var adapter: PinMessageAdapter? = null
    // Serves as both the opening animation length and the delay before dismiss, so dismiss fires
    // as the collapse finishes.
    private var DURATION: Long = 150
    // Title threshold: fewer than 5 pins shows lb_pin_list, and 5 or more shows lb_max_list_pin.
    private val SIZE = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its pins and onClickItem: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps are left to onTouchEvent so they run the animated close instead of an
        // instant cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.decorView.setOnTouchListener { _, event ->
            onTouchEvent(event)
            // Returning false leaves the touch unconsumed, so the dialog's own views still receive
            // it.
            false
        }
        return dialog
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeData(changeData: List<DataMessage>) {
        data = changeData
        adapter?.data = changeData
        adapter?.notifyDataSetChanged()
        if (requireView().findViewById<LinearLayoutCompat>(R.id.viewList) != null) {
            val compat = requireView().findViewById<LinearLayoutCompat>(R.id.viewList)
            expand(compat, 0)
        }
        setUIHeader(changeData[0], changeData.size)
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val rect = Rect()
            dialog?.window?.decorView?.getHitRect(rect)
            // Only ACTION_DOWN is checked, so a drag that starts inside and moves out does not
            // close the dialog.
            if (isOutOfBounds(requireContext(), event)) {
                finishDialog()
            }
        }
        return false
    }

    fun finishDialog() {
        collapse(
            requireView().findViewById(R.id.viewList),
            DURATION
        )
        // Handler() posts to the calling thread's looper. With DURATION 150, dismiss runs 150 ms
        // after the collapse starts.
        Handler().postDelayed({ dismiss() }, DURATION)
    }

    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = if (dialog == null && dialog?.window == null) {
            null
        } else dialog?.window?.decorView
        // Event coordinates are relative to the decor view, so "outside" means negative or past
        // its size, widened by the slop. For example, with slop 16 and width 1080, x = -20 closes
        // the dialog but x = 1090 does not.
        return x < -slop || y < -slop || x > decorView!!.width + slop
                || y > decorView.height + slop
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_pin_message, container, false)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception during setup is swallowed, such as data[0] on an empty list. The view then
        // stays only partly wired.
        try {
            super.onViewCreated(view, savedInstanceState)
            setUIHeader(data[0], data.size)
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
                LinearLayoutManager(requireContext())
            // Every action is forwarded, but only CHAT_POSITION_PIN_MESSAGE also closes the
            // dialog. Other actions keep it open.
            adapter = PinMessageAdapter(data) { view, callData, action ->
                onClickItem.invoke(view, callData, action)
                if (action == ActionClick.CHAT_POSITION_PIN_MESSAGE) {
                    finishDialog()
                }
            }
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter

            val compat = requireView().findViewById<LinearLayoutCompat>(R.id.viewList)
            expand(compat, DURATION)

            requireView().findViewById<RelativeLayout>(R.id.viewHideDetail)
                .setOnClickListener {
                    finishDialog()
                }

            requireView().findViewById<AppCompatImageView>(R.id.btnShowHideChatPin).setOnClickListener {
                finishDialog()
            }
        } catch (e: Exception) {

        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUIHeader(data: DataMessage, size: Int) {
        requireView().findViewById<AppCompatTextView>(R.id.lbChatPinTitleCo)?.text = data.body
        requireView().findViewById<AppCompatTextView>(R.id.lbChatPinContent)?.text =
            getString(R.string.lb_description_pin_message) + " " + data.header?.name
        requireView().findViewById<AppCompatImageView>(R.id.imgIcon)
            ?.setImageResource(ChatUtils.handleIconPinMessage(data.contentType?.type))

        if (size < SIZE) {
            requireView().findViewById<AppCompatTextView>(R.id.txtTileNumberPin)?.text =
                getString(R.string.lb_pin_list)
        } else requireView().findViewById<AppCompatTextView>(R.id.txtTileNumberPin)?.text =
            getString(R.string.lb_max_list_pin)

        // Sends the first pin with the same jump action an item tap would use. The listener is
        // replaced on each header refresh, so it always holds the current first pin.
        requireView().findViewById<LinearLayoutCompat>(R.id.lnChatPinCollapse)?.setOnClickListener {
            onClickItem(
                it, CallBackData(
                    null,
                    data = data
                ), ActionClick.CHAT_POSITION_PIN_MESSAGE
            )
            finishDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is re-laid on each start: full width, wrapping content height, pinned to the
        // top.
        dialog?.let {
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.window!!.setGravity(Gravity.TOP)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun expand(v: View, time: Long) {
        // Measuring at the exact screen width with an unbounded height gives the panel's natural
        // height as the animation target.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(v.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight

        // Height drops to 0 before the view is shown, so the first frame does not flash at full
        // size.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        animateView(v, 0, targetHeight, time)
    }

    private fun collapse(view: View?, time: Long) {
        // Starts from the last measured height. A null view gives null heights, so no animation
        // runs.
        val finalHeight = view?.measuredHeight
        animateView(view, finalHeight, 0, time)
    }

    private fun animateView(v: View?, initialHeight: Int?, targetHeight: Int?, time: Long) {
        // If either height is null, no animator is created and every later call does nothing.
        val valueAnimator = if (initialHeight != null && targetHeight != null)
            ValueAnimator.ofInt(initialHeight, targetHeight)
        else null
        valueAnimator?.addUpdateListener { animation ->
            v?.layoutParams?.height = animation.animatedValue as Int
            v?.requestLayout()
        }
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Pins the final height, for example 0 after a collapse, so the panel ends exactly
                // at the target.
                v?.layoutParams?.height = targetHeight!!
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        valueAnimator?.duration = time
        valueAnimator?.interpolator = DecelerateInterpolator()
        valueAnimator?.start()
    }
}
