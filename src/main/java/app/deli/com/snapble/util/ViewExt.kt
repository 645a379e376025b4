package app.deli.com.snapble.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import kotlin.math.roundToInt

/**
 * Screen-size helpers and zoom animations between a thumbnail view and an expanded ImageView.
 */
class ViewExt {

    companion object {
        fun getScreenHeight(con: Context): Int {
            val wm = con.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The size is the default display's size as reported by Display.getSize, in pixels.
            val display = wm.defaultDisplay
            val point = Point()
            display.getSize(point)
            return point.y
        }

        fun getScreenWidth(con: Context): Int {
            val wm = con.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val point = Point()
            display.getSize(point)
            return point.x
        }

        fun getScreenHeightWithoutBar(con: Context): Int {
            // Subtracts one bar of the _110sdp dimension, converted to pixels, then rounds to the
            // nearest Int.
            val barHeight = con.resources.getDimension(R.dimen._110sdp)
            return (getScreenHeight(con) - barHeight).roundToInt()
        }

        fun getScreenHeightWithoutTopBotBar(con: Context): Int {
            val barHeight = con.resources.getDimension(R.dimen._100sdp)
            // Subtracts two bars, one at the top and one at the bottom, each of the _100sdp
            // dimension.
            return (getScreenHeight(con) - barHeight*2).roundToInt()
        }

        private const val SHORT_ANIMATION_DURATION = 250
        fun zoomOutImage(fromView: View, container: View, expandedImageView: ImageView,url:String) {
            // Local, but captured by the listeners and the click handler, so a collapse can cancel
            // an expansion that is still running.
            var currentAnimator: Animator? = null
            expandedImageView.loadImage(url) { }

            // Calculate the starting and ending bounds for the zoomed-in image.
            val startBounds = Rect()
            val finalBounds = Rect()
            val globalOffset = Point()

            // The start bounds are the global visible rectangle of the thumbnail,
            // and the final bounds are the global visible rectangle of the container
            // view. Also set the container view's offset as the origin for the
            // bounds, since that's the origin for the positioning animation
            // properties (X, Y).
            fromView.getGlobalVisibleRect(startBounds)
            container.getGlobalVisibleRect(finalBounds, globalOffset)
            // Both rectangles are shifted into the container's coordinates, which are the
            // coordinates View.X and View.Y use.
            startBounds.offset(-globalOffset.x, -globalOffset.y)
            finalBounds.offset(-globalOffset.x, -globalOffset.y)

            val startBoundsFloat = RectF(startBounds)
            val finalBoundsFloat = RectF(finalBounds)

            // Adjust the start bounds to be the same aspect ratio as the final
            // bounds using the "center crop" technique. This prevents undesirable
            // stretching during the animation. Also calculate the start scaling
            // factor (the end scaling factor is always 1.0).
            val startScale: Float
            // Example: a 100x100 thumbnail in a 1000x2000 container takes the vertical branch.
            // startScale = 0.1 and startHeight = 200, so the top and bottom each move out by 50
            // and the start bounds become 100x200, a 1:2 ratio like the container.
            if ((finalBoundsFloat.width() / finalBoundsFloat.height()
                        > startBoundsFloat.width() / startBoundsFloat.height())
            ) {
                // Extend start bounds horizontally
                startScale = startBoundsFloat.height() / finalBoundsFloat.height()
                val startWidth: Float = startScale * finalBoundsFloat.width()
                val deltaWidth = (startWidth - startBoundsFloat.width()) / 2
                // The half-delta is truncated to Int, so up to one pixel per side is dropped.
                startBoundsFloat.left -= deltaWidth.toInt()
                startBoundsFloat.right += deltaWidth.toInt()
            } else {
                // Extend start bounds vertically
                startScale = startBoundsFloat.width() / finalBoundsFloat.width()
                val startHeight: Float = startScale * finalBoundsFloat.height()
                val deltaHeight = (startHeight - startBoundsFloat.height()) / 2
                startBoundsFloat.top -= deltaHeight.toInt()
                startBoundsFloat.bottom += deltaHeight.toInt()
            }

            // Show the zoomed-in view. When the animation begins, it will
            // position the zoomed-in view in the place of the thumbnail.

            expandedImageView.toVisible()

            // Set the pivot point for SCALE_X and SCALE_Y transformations to the
            // top-left corner of the zoomed-in view (the default is the center of
            // the view).
            expandedImageView.pivotX = 0f
            // With a top-left pivot, View.X and View.Y place the scaled image's corner directly at
            // the start bounds' left and top.
            expandedImageView.pivotY = 0f

            // Construct and run the parallel animation of the four translation and
            // scale properties (X, Y, SCALE_X, and SCALE_Y).
            currentAnimator = AnimatorSet().apply {
                // All four animators start together and share the duration and interpolator set
                // below.
                play(
                    ObjectAnimator.ofFloat(
                        expandedImageView,
                        View.X,
                        startBoundsFloat.left,
                        finalBoundsFloat.left
                    )
                ).apply {
                    with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBoundsFloat.top, finalBoundsFloat.top))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f))
                }
                duration = SHORT_ANIMATION_DURATION.toLong()
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Clearing the reference stops a later click from cancelling an animator
                        // that has already finished.
                        currentAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        currentAnimator = null
                    }
                })
                start()
            }

            // Upon clicking the zoomed-in image, it should zoom back down
            // to the original bounds and hide the expanded image.

            expandedImageView.setOnClickListener {
                // Stops a running expansion first; its cancel listener only clears the reference,
                // so the view stays visible for the collapse.
                currentAnimator?.cancel()

                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                currentAnimator = AnimatorSet().apply {
                    // Single-value ofFloat starts from the property's current value, so an
                    // interrupted expansion collapses from wherever it stopped.
                    play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBoundsFloat.left))
                        .apply {
                            with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBoundsFloat.top))
                            with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale))
                            with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale))
                        }
                    duration = SHORT_ANIMATION_DURATION.toLong()
                    interpolator = DecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The view is hidden whether the collapse finishes or is cancelled.
                            expandedImageView.toGone()
                            currentAnimator = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            expandedImageView.toGone()
                            currentAnimator = null
                        }
                    })
                    start()
                }
            }
        }

        /**
         * Animates expandedImageView from its current position and scale onto fromView's
         * centre-cropped bounds, then hides it. This method does not set the pivot, so the target
         * matches only with a top-left pivot such as zoomOutImage sets. No reference to the
         * animator is kept, so nothing here can cancel it.
         */
        fun zoomInImage(fromView: View, container: View, expandedImageView: ImageView) {
            val startBounds = Rect()
            val finalBounds = Rect()
            val globalOffset = Point()

            fromView.getGlobalVisibleRect(startBounds)
            container.getGlobalVisibleRect(finalBounds, globalOffset)
            startBounds.offset(-globalOffset.x, -globalOffset.y)
            finalBounds.offset(-globalOffset.x, -globalOffset.y)

            val startBoundsFloat = RectF(startBounds)
            val finalBoundsFloat = RectF(finalBounds)

            val startScale: Float
            if ((finalBoundsFloat.width() / finalBoundsFloat.height()
                        > startBoundsFloat.width() / startBoundsFloat.height())
            ) {
                // Extend start bounds horizontally
                startScale = startBoundsFloat.height() / finalBoundsFloat.height()
                val startWidth: Float = startScale * finalBoundsFloat.width()
                val deltaWidth = (startWidth - startBoundsFloat.width()) / 2
                startBoundsFloat.left -= deltaWidth.toInt()
                startBoundsFloat.right += deltaWidth.toInt()
            } else {
                // Extend start bounds vertically
                startScale = startBoundsFloat.width() / finalBoundsFloat.width()
                val startHeight: Float = startScale * finalBoundsFloat.height()
                val deltaHeight = (startHeight - startBoundsFloat.height()) / 2
                startBoundsFloat.top -= deltaHeight.toInt()
                startBoundsFloat.bottom += deltaHeight.toInt()
            }

            AnimatorSet().apply {
                play(
                    ObjectAnimator.ofFloat(
                        expandedImageView,
                        View.X,
                        startBoundsFloat.left
                    )
                ).apply {
                    with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBoundsFloat.top))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale))
                }
                duration = SHORT_ANIMATION_DURATION.toLong()
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        expandedImageView.toGone()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        expandedImageView.toGone()
                    }
                })
                start()
            }
        }

        fun fullScreenConstraintParam(parent: ConstraintLayout): ConstraintLayout.LayoutParams {
            return ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                topToTop = parent.id
                startToStart = parent.id
                bottomToBottom = parent.id
                endToEnd = parent.id
                // Setting the size to 0 (MATCH_CONSTRAINT) after the constructor's MATCH_PARENT
                // makes the four parent constraints decide the size.
                width = 0
                height = 0
            }
        }
    }
}
