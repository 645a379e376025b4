/*
 * Draws a one-time hint over an activity's whole window: a dim layer with a rounded hole over the
 * target view, a white text box above or below it, and an optional pointer between the two. show()
 * attaches the overlay to the decor view. onLayout then works out the target's rectangle and the
 * box position, and onDraw paints from those values. onTouchEvent consumes every touch and removes
 * the overlay when a lifted finger matches dismissType. Builder gathers the settings and defaults
 * to auto gravity, targetView dismissal and a circle pointer.
 */
package app.deli.com.snapble.ui.main.act_main.view.showcase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.DismissType
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.Gravity
import app.deli.com.snapble.ui.main.act_main.view.showcase.config.PointerType

/**
 * A one-off hint over the whole window: the screen is dimmed except around the target view, and a
 * text box sits above or below the target. It goes away on a touch that matches the dismiss type.
 */
@SuppressLint("ViewConstructor")
class GuideView private constructor(
    context: Context,
    private val target: View?,
    text: String?,
    private val gravity: Gravity,
    private val dismissType: DismissType,
    private val pointerType: PointerType
) : FrameLayout(context) {

    private val dimPaint = Paint().apply { color = Color.argb(0xB0, 0, 0, 0) }
    /**
     * CLEAR erases what the dim rectangle painted beneath it, which cuts the hole. init gives the
     * view a software layer so the erased pixels belong to this view's own bitmap and the screen
     * under the overlay shows through.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 4f }
    private val targetRect = RectF()
    private val message = TextView(context).apply {
        this.text = text
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.WHITE)
        setPadding(32, 24, 32, 24)
    }

    init {
        // FrameLayout skips onDraw by default. Without this call, the dim layer, hole and pointer
        // would never be drawn.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun show() {
        // Only an Activity context has a window, so with any other context show() does nothing.
        // The parent check stops a second show() from adding a view that already has a parent.
        val decor = (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        if (parent == null) decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * super.onLayout is not called, so the message keeps its FrameLayout measurement and is
     * positioned here by hand. The target's window coordinates serve as overlay coordinates
     * because the overlay fills the decor view. With no target, the rectangle is empty at 0,0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val location = IntArray(2)
        target?.getLocationInWindow(location)
        targetRect.set(
            location[0].toFloat(), location[1].toFloat(),
            location[0] + (target?.width ?: 0).toFloat(), location[1] + (target?.height ?: 0).toFloat()
        )
        // With center gravity the box is centred on the overlay and the target is ignored.
        // Otherwise the box is centred on the target and clamped to stay on screen. For example,
        // with a width of 1080 and a 400-wide box, a target centre of 100 gives -100, clamped to
        // 0, and a target centre of 1000 gives 800, clamped to 680.
        val x = if (gravity == Gravity.center) (width - message.measuredWidth) / 2
        else targetRect.centerX().toInt().minus(message.measuredWidth / 2).coerceIn(0, (width - message.measuredWidth).coerceAtLeast(0))
        // A target in the lower half gets the box above it, and any other target gets the box
        // below, with a POINTER_LENGTH gap either way. For example, with a height of 2000, a
        // target spanning 1500 to 1600 and a 150-high box, y = 1500 - 150 - 48 = 1302.
        val y = if (targetRect.centerY() > height / 2) (targetRect.top - message.measuredHeight - POINTER_LENGTH).toInt()
        else (targetRect.bottom + POINTER_LENGTH).toInt()
        message.layout(x, y, x + message.measuredWidth, y + message.measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRoundRect(targetRect, 16f, 16f, clearPaint)
        val messageCentreX = (message.left + message.right) / 2f
        // A box below the target gets a pointer from the box top to the target bottom. Otherwise
        // the pointer runs from the box bottom to the target top. The circle sits on the target
        // edge that faces the box.
        val fromY = if (message.top > targetRect.bottom) message.top.toFloat() else message.bottom.toFloat()
        val toY = if (message.top > targetRect.bottom) targetRect.bottom else targetRect.top
        when (pointerType) {
            PointerType.arrow -> canvas.drawLine(messageCentreX, fromY, targetRect.centerX(), toY, pointerPaint)
            PointerType.circle -> canvas.drawCircle(targetRect.centerX(), toY, 8f, pointerPaint)
            PointerType.none -> {}
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event returns true, so touches never fall through to the screen beneath. Only
        // ACTION_UP can dismiss, judged by where the finger lifts.
        if (event.action != MotionEvent.ACTION_UP) return true
        val onTarget = targetRect.contains(event.x, event.y)
        val onMessage = Rect(message.left, message.top, message.right, message.bottom).contains(event.x.toInt(), event.y.toInt())
        when (dismissType) {
            DismissType.anywhere -> dismiss()
            // Outside means anywhere off the text box, including the target itself.
            DismissType.outside -> if (!onMessage) dismiss()
            DismissType.targetView -> if (onTarget) dismiss()
            DismissType.selfView -> if (onMessage) dismiss()
        }
        return true
    }

    class Builder(private val context: Context) {
        private var target: View? = null
        private var text: String? = null
        private var gravity = Gravity.auto
        private var dismissType = DismissType.targetView
        private var pointerType = PointerType.circle

        fun setTargetView(view: View?) = apply { target = view }

        fun setContentText(contentText: String) = apply { text = contentText }

        fun setGravity(gravity: Gravity) = apply { this.gravity = gravity }

        fun setDismissType(dismissType: DismissType) = apply { this.dismissType = dismissType }

        fun setPointerType(pointerType: PointerType) = apply { this.pointerType = pointerType }

        /**
         * Each build() returns a separate overlay, so one Builder can produce several views with
         * the same settings.
         */
        fun build() = GuideView(context, target, text, gravity, dismissType, pointerType)
    }

    companion object {
        private const val POINTER_LENGTH = 48f
    }
}
