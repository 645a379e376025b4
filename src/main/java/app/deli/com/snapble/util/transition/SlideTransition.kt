package app.deli.com.snapble.util.transition

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData

private const val SLIDE_DURATION = 300L

/**
 * Slides the view in from the bottom of the container. When the slide ends, listener gets the view
 * and the given action.
 */
fun View.slideUpVisible(
    container: ViewGroup,
    action: ActionClick,
    listener: ((View, CallBackData?, ActionClick) -> Unit)? = null
) {
    val slide = Slide(Gravity.BOTTOM).setDuration(SLIDE_DURATION).addTarget(this)
    slide.interpolator = DecelerateInterpolator()
    slide.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            listener?.invoke(this@slideUpVisible, CallBackData(), action)
        }
    })
    TransitionManager.beginDelayedTransition(container, slide)
    visibility = View.VISIBLE
}

@JvmName("slideUpVisibleOf")
fun slideUpVisible(
    view: View,
    container: ViewGroup,
    action: ActionClick,
    listener: ((View, CallBackData?, ActionClick) -> Unit)? = null
) = view.slideUpVisible(container, action, listener)

/**
 * Slides the view out to the bottom of the container and leaves it gone.
 */
fun View.slideUpInVisible(container: ViewGroup) {
    val slide = Slide(Gravity.BOTTOM).setDuration(SLIDE_DURATION).addTarget(this)
    slide.interpolator = DecelerateInterpolator()
    TransitionManager.beginDelayedTransition(container, slide)
    visibility = View.GONE
}

@JvmName("slideUpInVisibleOf")
fun slideUpInVisible(view: View, container: ViewGroup) = view.slideUpInVisible(container)

/**
 * Horizontal slides of the children of a group whose visibility changes right after the call.
 */
object SlideTransition {
    fun slideRight(view: ViewGroup) = TransitionManager.beginDelayedTransition(view, Slide(Gravity.END))

    fun slideLeft(view: ViewGroup) = TransitionManager.beginDelayedTransition(view, Slide(Gravity.START))
}
