/*
 * Shows a group's picture as one, two or three circular avatars inside a constraint layout, sized
 * by an integer size code. The init block inflates the layout and applies the size read from XML.
 * loadGroupImage picks an arrangement from the number of avatars, rewires the avatar constraints,
 * resets and re-applies sizes through changeSizeGroupImage, loads the images and shows or hides
 * the three containers. The one-avatar case goes through loadSingleImage. Each loader clones the
 * current constraints, so arrangements from earlier calls carry over unless a branch overwrites or
 * clears them.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.loadImageDrawable
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.custom_group_chat_image_view.view.*

class CustomDetailGroupChat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    // Inflation has to come before the styled attributes are read, because changeSizeGroupImage
    // works on the inflated child views.
    init {
        inflate(context, R.layout.custom_group_chat_image_view, this)

        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomDetailGroupChat, 0, 0)
        // The first styleable attribute holds the size type of the group image
        changeSizeGroupImage(arr.getInteger(0, 0))
        // The TypedArray is recycled only after its value has been read; it must not be touched
        // after this.
        arr.recycle()
    }

    // Only the outer group image layout is hidden; the visibility of the containers inside it is
    // left as it was.
    override fun hideAllViews() {
        clGroupImageView?.toGone()
    }

    // Sets fixed square sizes for the outer layout and the three avatars, plus avatar border
    // widths, from a size code. For example, Big gives an outer size of 130sdp, each avatar 70sdp
    // and borders of 6sdp. Small gives 60/30/4sdp. Tiny gives 40/18/2sdp. Medium gives
    // 100/50/2sdp. A code that matches no branch changes nothing except possibly the container
    // backgrounds. The sizes are written into the existing layout params, so those params must
    // already exist.
    fun changeSizeGroupImage(size: Int) {
        // Every size code except Chat switches all three containers to the white shadow circle.
        // With Chat, the containers keep whatever background they already had.
        if (size != SizeDetailGroupImage.Chat.size) {
            container1?.setBackgroundResource(R.drawable.bg_shadow_circle_white)
            container2?.setBackgroundResource(R.drawable.bg_shadow_circle_white)
            container3?.setBackgroundResource(R.drawable.bg_shadow_circle_white)
        }
        when (size) {
            SizeDetailGroupImage.Big.size -> {
                clGroupImageView?.layoutParams?.width =
                    resources.getDimension(R.dimen._130sdp).toInt()
                clGroupImageView?.layoutParams?.height =
                    resources.getDimension(R.dimen._130sdp).toInt()
                avtGroup1?.layoutParams?.width =
                    resources.getDimension(R.dimen._70sdp).toInt()
                avtGroup1?.layoutParams?.height =
                    resources.getDimension(R.dimen._70sdp).toInt()
                avtGroup2?.layoutParams?.width =
                    resources.getDimension(R.dimen._70sdp).toInt()
                avtGroup2?.layoutParams?.height =
                    resources.getDimension(R.dimen._70sdp).toInt()
                avtGroup3?.layoutParams?.width =
                    resources.getDimension(R.dimen._70sdp).toInt()
                avtGroup3?.layoutParams?.height =
                    resources.getDimension(R.dimen._70sdp).toInt()

                avtGroup1?.borderWidth = resources.getDimension(R.dimen._6sdp).toInt()
                avtGroup2?.borderWidth = resources.getDimension(R.dimen._6sdp).toInt()
                avtGroup3?.borderWidth = resources.getDimension(R.dimen._6sdp).toInt()
            }
            SizeDetailGroupImage.Small.size -> {
                clGroupImageView?.layoutParams?.width =
                    resources.getDimension(R.dimen._60sdp).toInt()
                clGroupImageView?.layoutParams?.height =
                    resources.getDimension(R.dimen._60sdp).toInt()
                avtGroup1?.layoutParams?.width =
                    resources.getDimension(R.dimen._30sdp).toInt()
                avtGroup1?.layoutParams?.height =
                    resources.getDimension(R.dimen._30sdp).toInt()
                avtGroup2?.layoutParams?.width =
                    resources.getDimension(R.dimen._30sdp).toInt()
                avtGroup2?.layoutParams?.height =
                    resources.getDimension(R.dimen._30sdp).toInt()
                avtGroup3?.layoutParams?.width =
                    resources.getDimension(R.dimen._30sdp).toInt()
                avtGroup3?.layoutParams?.height =
                    resources.getDimension(R.dimen._30sdp).toInt()

                avtGroup1?.borderWidth = resources.getDimension(R.dimen._4sdp).toInt()
                avtGroup2?.borderWidth = resources.getDimension(R.dimen._4sdp).toInt()
                avtGroup3?.borderWidth = resources.getDimension(R.dimen._4sdp).toInt()
            }
            SizeDetailGroupImage.Tiny.size -> {
                clGroupImageView?.layoutParams?.width =
                    resources.getDimension(R.dimen._40sdp).toInt()
                clGroupImageView?.layoutParams?.height =
                    resources.getDimension(R.dimen._40sdp).toInt()
                avtGroup1?.layoutParams?.width =
                    resources.getDimension(R.dimen._18sdp).toInt()
                avtGroup1?.layoutParams?.height =
                    resources.getDimension(R.dimen._18sdp).toInt()
                avtGroup2?.layoutParams?.width =
                    resources.getDimension(R.dimen._18sdp).toInt()
                avtGroup2?.layoutParams?.height =
                    resources.getDimension(R.dimen._18sdp).toInt()
                avtGroup3?.layoutParams?.width =
                    resources.getDimension(R.dimen._18sdp).toInt()
                avtGroup3?.layoutParams?.height =
                    resources.getDimension(R.dimen._18sdp).toInt()

                avtGroup1?.borderWidth = resources.getDimension(R.dimen._2sdp).toInt()
                avtGroup2?.borderWidth = resources.getDimension(R.dimen._2sdp).toInt()
                avtGroup3?.borderWidth = resources.getDimension(R.dimen._2sdp).toInt()
            }
            // Chat shares Tiny's 40sdp outer size but uses 24sdp avatars, and it sets no border
            // width, so borders keep their previous values.
            SizeDetailGroupImage.Chat.size -> {
                clGroupImageView?.layoutParams?.width =
                    resources.getDimension(R.dimen._40sdp).toInt()
                clGroupImageView?.layoutParams?.height =
                    resources.getDimension(R.dimen._40sdp).toInt()
                avtGroup1?.layoutParams?.width =
                    resources.getDimension(R.dimen._24sdp).toInt()
                avtGroup1?.layoutParams?.height =
                    resources.getDimension(R.dimen._24sdp).toInt()
                avtGroup2?.layoutParams?.width =
                    resources.getDimension(R.dimen._24sdp).toInt()
                avtGroup2?.layoutParams?.height =
                    resources.getDimension(R.dimen._24sdp).toInt()
                avtGroup3?.layoutParams?.width =
                    resources.getDimension(R.dimen._24sdp).toInt()
                avtGroup3?.layoutParams?.height =
                    resources.getDimension(R.dimen._24sdp).toInt()
            }
            SizeDetailGroupImage.Medium.size -> {
                clGroupImageView?.layoutParams?.width =
                    resources.getDimension(R.dimen._100sdp).toInt()
                clGroupImageView?.layoutParams?.height =
                    resources.getDimension(R.dimen._100sdp).toInt()
                avtGroup1?.layoutParams?.width =
                    resources.getDimension(R.dimen._50sdp).toInt()
                avtGroup1?.layoutParams?.height =
                    resources.getDimension(R.dimen._50sdp).toInt()
                avtGroup2?.layoutParams?.width =
                    resources.getDimension(R.dimen._50sdp).toInt()
                avtGroup2?.layoutParams?.height =
                    resources.getDimension(R.dimen._50sdp).toInt()
                avtGroup3?.layoutParams?.width =
                    resources.getDimension(R.dimen._50sdp).toInt()
                avtGroup3?.layoutParams?.height =
                    resources.getDimension(R.dimen._50sdp).toInt()

                avtGroup1?.borderWidth = resources.getDimension(R.dimen._2sdp).toInt()
                avtGroup2?.borderWidth = resources.getDimension(R.dimen._2sdp).toInt()
                avtGroup3?.borderWidth = resources.getDimension(R.dimen._2sdp).toInt()
            }
        }
        // Forces a redraw after the in-place size changes.
        invalidate()
    }

    // Builds the group picture from up to three avatar sources, resolved through
    // data.getRawStringImage. A null entry is passed on as an empty string. If data is null, or
    // the list has zero or more than three entries, no image is loaded. The avatar params are
    // still reset, and the view is still invalidated.
    fun loadGroupImage(data: CoreData?, avatars: List<Any?>, size: Int) {
        val cs = ConstraintSet()
        cs.clone(clGroupImageView)
        // Fresh wrap-content params replace whatever sizes an earlier call left behind. Because of
        // this, changeSizeGroupImage has to run after this point in each branch.
        avtGroup1?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        avtGroup2?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        avtGroup3?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        data?.let {
            when (avatars.size) {
                // A single avatar goes through loadSingleImage, which builds and applies its own
                // constraint set. The clone made above is left unused in this case.
                1 -> {
                    loadSingleImage(
                        data.getRawStringImage(avatars[0] ?: ""),
                        size
                    )
                }
                2 -> {
                    // Two avatars: avtGroup2 is centred vertically in the outer layout, and
                    // avtGroup3 is pinned top and bottom to avtGroup2, so both sit at the same
                    // height.
                    cs.connect(R.id.avtGroup2, ConstraintSet.TOP, R.id.clGroupImageView, ConstraintSet.TOP)
                    cs.connect(R.id.avtGroup2, ConstraintSet.BOTTOM, R.id.clGroupImageView, ConstraintSet.BOTTOM)
                    cs.connect(R.id.avtGroup3, ConstraintSet.TOP, R.id.avtGroup2, ConstraintSet.TOP)
                    cs.connect(R.id.avtGroup3, ConstraintSet.BOTTOM, R.id.avtGroup2, ConstraintSet.BOTTOM)
                    cs.applyTo(clGroupImageView)

                    // Sizing runs after the constraints are applied and after the params reset, so
                    // the new sizes are the ones that stick.
                    changeSizeGroupImage(size)
                    avtGroup2?.let {
                        // With two avatars, the first image goes into the second slot and the
                        // second image into the third slot. The first slot's container is hidden
                        // below.
                        it.loadImage(data.getRawStringImage(avatars[0] ?: "")
                        ) {
                        }
                    }
                    avtGroup3?.let {
                        it.loadImage(data.getRawStringImage(avatars[1] ?: "")
                        ) {
                        }
                    }
                    container1?.toGone()
                    container2?.toVisible()
                    container3?.toVisible()
                }
                3 -> {
                    // Three avatars: avtGroup2 is pinned to the top and avtGroup3 is top-aligned
                    // with it. Clearing both bottoms undoes the vertical centring a previous
                    // two-avatar call may have left on this same view. The constraints of
                    // avtGroup1 are not changed here.
                    cs.connect(R.id.avtGroup2, ConstraintSet.TOP, R.id.clGroupImageView, ConstraintSet.TOP)
                    cs.connect(R.id.avtGroup3, ConstraintSet.TOP, R.id.avtGroup2, ConstraintSet.TOP)
                    cs.clear(R.id.avtGroup2, ConstraintSet.BOTTOM)
                    cs.clear(R.id.avtGroup3, ConstraintSet.BOTTOM)
                    cs.applyTo(clGroupImageView)

                    changeSizeGroupImage(size)
                    avtGroup1?.let {
                        it.loadImage(data.getRawStringImage(avatars[0] ?: "")
                        ) {
                        }
                    }
                    avtGroup2?.let {
                        it.loadImage(data.getRawStringImage(avatars[1] ?: "")
                        ) {
                        }
                    }
                    avtGroup3?.let {
                        it.loadImage(data.getRawStringImage(avatars[2] ?: "")
                        ) {
                        }
                    }
                    // All three containers are shown, one per avatar.
                    container1?.toVisible()
                    container2?.toVisible()
                    container3?.toVisible()
                }
                else -> {}
            }
        }
        invalidate()
    }

    // Shows one avatar in the first slot, centred vertically, and hides the other two containers.
    fun loadSingleImage(avatar: String?, size: Int) {
        val cs = ConstraintSet()
        cs.clone(clGroupImageView)

        // changeSizeGroupImage later repaints container1 with the white shadow circle for every
        // size code except Chat. So this border background only remains visible when size is Chat.
        container1?.setBackgroundResource(R.drawable.bg_my_account_border_circle)
        cs.connect(
            R.id.avtGroup1,
            ConstraintSet.TOP,
            R.id.clGroupImageView,
            ConstraintSet.TOP
        )
        cs.connect(
            R.id.avtGroup1,
            ConstraintSet.BOTTOM,
            R.id.clGroupImageView,
            ConstraintSet.BOTTOM
        )
        // Constraints are applied before the params are replaced, because the resize below writes
        // into the new params object.
        cs.applyTo(clGroupImageView)
        avtGroup1?.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // A null or empty source falls back to the default avatar drawable, loaded at the Value240
        // size.
        if (avatar.isNullOrEmpty()) {
            avtGroup1?.let {
                it.loadImageDrawable(R.drawable.img_default_avatar,
                    TypeImageSize.Value240.size
                ) {}
            }
        } else {
            avtGroup1?.let {
                it.loadImage(avatar) {}
            }
        }
        // This sets the outer size and the avatar border width for the size code. The avatar's own
        // width and height are then overridden just below.
        changeSizeGroupImage(size)

        // Whatever the size code, the single avatar ends up 36sdp square. For example, with Big
        // the outer layout is 130sdp while this avatar is only 36sdp.
        avtGroup1?.layoutParams?.width = resources.getDimension(R.dimen._36sdp).toInt()
        avtGroup1?.layoutParams?.height = resources.getDimension(R.dimen._36sdp).toInt()

        // Only the first container stays visible; the second and third are hidden whatever they
        // showed before.
        container1?.toVisible()
        container2?.toGone()
        container3?.toGone()
        invalidate()
    }

    // Clicks anywhere on the outer group image layout run the callback. A view holds one click
    // listener, so each call replaces the previous callback.
    fun onClickListener(callback: () -> Unit) {
        clGroupImageView?.setOnClickListener {
            callback() }
    }
}
