/*
 * Shows an image inside one of three child views chosen by an integer shape type read from XML,
 * with a shimmer container covering the area until content arrives. Every load method branches on
 * type, or on the typeImg argument in changeTypeImage, to pick the round, circle or default child.
 * It then either hands the work to the imported loadImage or loadImageDrawable helpers or sets a
 * background directly, shows that child and hides sflContainer. Nothing here shows the shimmer
 * again once it is hidden, and hideAllViews hides only the three children. A type value matching
 * none of the three shapes makes the load methods do nothing and the bitmap getter return null;
 * changeTypeImage behaves the same for an unmatched typeImg.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.loadImageDrawable
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import kotlinx.android.synthetic.main.layout_item_custom_imageview.view.*

class CustomShimmerImage(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    // Shape selector compared against the shape values of TypeCustomShimmerImage. It is public and
    // mutable, so changing it after a load redirects later calls to another child without hiding
    // the child already shown.
    var type: Int = 0

    init {
        // Inflation must come first, because the synthetic child references below are looked up in
        // the inflated layout; before it they find nothing and every ?. call silently does
        // nothing.
        inflate(context, R.layout.layout_item_custom_imageview, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomShimmerImage,
            0, 0
        )

        // Index 1: source drawable, index 0: shape type
        val resource = typedArray.getDrawable(1)
        // Defaults to 0 when the attribute is absent; whether 0 matches one of the shapes depends
        // on TypeCustomShimmerImage.
        type =
            typedArray.getInteger(0, 0)

        // All three children start hidden, so only the one chosen by type is ever shown, while the
        // shimmer container stays visible until a load hides it.
        hideAllViews()

        // A drawable given in XML is applied at once as the chosen child's background, which also
        // hides the shimmer.
        if (resource != null) {
            loadDrawable(resource)
        }

        // Recycled only after both values are read, since the TypedArray must not be used after
        // recycling.
        typedArray.recycle()
    }

    // Each branch clears the child's image, sets the new bitmap, shows the child and hides the
    // shimmer; a null bitmap leaves the child visible but empty.
    fun loadBitmap(bitmap: Bitmap?) {
        if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
            rivChild?.setImageBitmap(null)
            rivChild?.setImageBitmap(bitmap)
            rivChild?.toVisible()

            hideShimmer(true)
        } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
            rivChildCircle?.setImageBitmap(null)
            rivChildCircle?.setImageBitmap(bitmap)
            rivChildCircle?.toVisible()

            hideShimmer(true)
        } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
            rivChildDefault?.setImageBitmap(null)
            rivChildDefault?.setImageBitmap(bitmap)
            rivChildDefault?.toVisible()

            hideShimmer(true)
        }
    }

    // Only the round child is affected; the circle and default children keep their scale types.
    fun changeScaleType(type: ImageView.ScaleType) {
        rivChild?.scaleType = type
    }

    // The drawable goes into the child's background, not its image, so the bitmap getter, which
    // reads the image drawable, does not return it.
    fun loadDrawable(layoutId: Drawable) {
        Log.d("CustomShimmerImage", "loadDrawable int $type layoutId= $layoutId")

        if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
            rivChild?.background = (layoutId)
            rivChild?.toVisible()

            hideShimmer(true)
        } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
            rivChildCircle?.background = (layoutId)
            rivChildCircle?.toVisible()

            hideShimmer(true)
        } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
            rivChildDefault?.background = (layoutId)
            rivChildDefault?.toVisible()

            hideShimmer(true)
        }
    }

    // Takes a resource id despite the parameter name. In the circle branch the resource becomes
    // this view's own background and the circle child is hidden rather than shown; the other
    // branches set it as the child's background.
    fun loadImage(layoutId: Int) {
        Log.d("CustomShimmerImage", "loadImage int $type layoutId= $layoutId")

        if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
            rivChild?.setBackgroundResource(layoutId)
            rivChild?.toVisible()

            hideShimmer(true)
        } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
            setBackgroundResource(layoutId)
            rivChildCircle?.toGone()

            hideShimmer(true)
        } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
            rivChildDefault?.setBackgroundResource(layoutId)
            rivChildDefault?.toVisible()

            hideShimmer(true)
        }
    }

    // Reads the image drawable of the child chosen by type and expects it to be a BitmapDrawable,
    // such as one set through loadBitmap.
    val bitmap: Bitmap?
        get() {
            if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
                return (rivChild?.drawable as BitmapDrawable).bitmap
            } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
                return (rivChildCircle?.drawable as BitmapDrawable).bitmap
            } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
                return (rivChildDefault?.drawable as BitmapDrawable).bitmap
            }
            return null
        }

    // A null or blank url falls back to the bundled default avatar at the same size; the size
    // defaults to TypeImageSize.Value96.
    fun loadAvatarThumb(url: String?, size: Int = TypeImageSize.Value96.size) {
        if (url.isNullOrBlank()) {
            if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
                rivChild?.loadImageDrawable(
                    R.drawable.img_default_avatar,
                    size
                ) { loadSuccess ->
                    if (loadSuccess) {
                        // The child is shown only on success, but hideShimmer runs in both cases,
                        // so after a failed load neither the child nor the shimmer is visible.
                        rivChild?.toVisible()
                    }
                    hideShimmer(loadSuccess)
                }
            } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
                rivChildCircle?.loadImageDrawable(
                    R.drawable.img_default_avatar,
                    size
                ) { loadSuccess ->
                    if (loadSuccess) {
                        rivChildCircle?.toVisible()
                    }
                    hideShimmer(loadSuccess)
                }
            } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
                rivChildDefault?.loadImageDrawable(
                    R.drawable.img_default_avatar,
                    size
                ) { loadSuccess ->
                    if (loadSuccess) {
                        rivChildDefault?.toVisible()
                    }
                    hideShimmer(loadSuccess)
                }
            }
            // This return keeps the url branches below from also running with a blank url.
            return
        }
        if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
            // Here url is known to be non-blank, and each branch passes it with the caller's size
            // to the child's loadImage helper.
            rivChild?.loadImage(url, size) { loadSuccess ->
                if (loadSuccess) {
                    rivChild?.toVisible()
                }
                hideShimmer(loadSuccess)
            }
        } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
            rivChildCircle?.loadImage(url, size) { loadSuccess ->
                if (loadSuccess) {
                    rivChildCircle?.toVisible()
                }
                hideShimmer(loadSuccess)
            }
        } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
            rivChildDefault?.loadImage(url, size) { loadSuccess ->
                if (loadSuccess) {
                    rivChildDefault?.toVisible()
                }
                hideShimmer(false)
            }
        }
    }

    // Unlike loadAvatarThumb, a null or blank url goes straight to the helper with no fallback
    // drawable; scaleSize defaults to TypeImageSize.Original.
    fun loadImage(url: String?, scaleSize: Int = TypeImageSize.Original.size) {
        Log.d("CustomShimmerImage", "loadImage string $type url= $url")

        if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
            rivChild?.loadImage(url, scaleSize) { loadSuccess ->
                if (loadSuccess) {
                    rivChild?.toVisible()
                }
                hideShimmer(loadSuccess)
            }
        } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
            rivChildCircle?.loadImage(url, scaleSize) { loadSuccess ->
                if (loadSuccess) {
                    rivChildCircle?.toVisible()
                }
                hideShimmer(loadSuccess)
            }
        } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
            rivChildDefault?.loadImage(url, scaleSize) { loadSuccess ->
                if (loadSuccess) {
                    rivChildDefault?.toVisible()
                }
                hideShimmer(false)
            }
        }
    }

    // The round and default branches show the child whether or not the load succeeded. The circle
    // branch skips the helper and, as in loadImage(Int), sets this view's own background and hides
    // the circle child.
    fun loadImageDrawable(layoutId: Int, scaleSize: Int = TypeImageSize.Original.size) {
        Log.d("CustomShimmerImage", "loadImage int $type layoutId= $layoutId")

        if (type == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
            rivChild?.loadImageDrawable(layoutId, scaleSize) { loadSuccess ->
                rivChild?.toVisible()
                hideShimmer(loadSuccess)
            }
        } else if (type == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
            setBackgroundResource(layoutId)
            rivChildCircle?.toGone()

            hideShimmer(true)
        } else if (type == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
            rivChildDefault?.loadImageDrawable(layoutId, scaleSize) { loadSuccess ->
                rivChildDefault?.toVisible()
                hideShimmer(loadSuccess)
            }
        }
    }

    // Hides sflContainer; every load path that matches a shape ends here, either at once or from
    // the helper's callback.
    private fun hideShimmer(result: Boolean) {
        sflContainer?.toGone()
    }

    // The same callback is attached to the shimmer container and all three children, so a tap
    // works whichever of them is visible.
    fun defineSetOnClick(callback: () -> Unit) {
        Log.d("CustomShimmerImage", "defineSetOnClick")

        sflContainer?.setOnClickListener { callback.invoke() }
        rivChild?.setOnClickListener { callback.invoke() }
        rivChildCircle?.setOnClickListener { callback.invoke() }
        rivChildDefault?.setOnClickListener { callback.invoke() }
    }

    // Each listener returns true to consume the long press, so no regular click follows it; the
    // shimmer container gets no long-click listener.
    fun defineOnLongClick(callback: () -> Unit) {
        rivChild?.setOnLongClickListener {
            callback.invoke()
            return@setOnLongClickListener true
        }
        rivChildCircle?.setOnLongClickListener {
            callback.invoke()
            return@setOnLongClickListener true
        }
        rivChildDefault?.setOnLongClickListener {
            callback.invoke()
            return@setOnLongClickListener true
        }
    }

    // Only the round child gets the border color.
    fun setBorderColor(color: Int) {
        rivChild?.setBorderColor(color)
    }

    // Overrides the CustomView hook, and the shimmer container is left as it is.
    override fun hideAllViews() {
        rivChild?.toGone()
        rivChildCircle?.toGone()
        rivChildDefault?.toGone()
    }

    // Only the round child's corners change; changeTypeImage calls this for the round shape when a
    // radius is passed.
    fun setCornerRadius(radius: Float) {
        rivChild?.setCornerRadius(radius)
    }

    // Branches on typeImg rather than the type field and never updates type, so later load calls
    // and the bitmap getter still use the XML shape. Blank urls load a bundled placeholder at
    // TypeImageSize.Value240: the rectangle image for round and default, the avatar for circle.
    fun changeTypeImage(url: String?, typeImg: Int, radius: Float? = null, scaleSize: Int = TypeImageSize.Original.size) {
        // Null
        if (url.isNullOrBlank()) {
            if (typeImg == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
                rivChild?.loadImageDrawable(
                    R.drawable.image_default_rectangle,
                    TypeImageSize.Value240.size
                ) { loadSuccess ->
                    if (radius != null) {
                        // The radius is applied inside the callback, after the placeholder has
                        // loaded.
                        setCornerRadius(radius)
                    }
                    if (loadSuccess) {
                        rivChild?.toVisible()
                    }
                    hideShimmer(loadSuccess)
                }
            } else if (typeImg == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
                rivChildCircle?.loadImageDrawable(
                    R.drawable.img_default_avatar,
                    TypeImageSize.Value240.size
                ) { loadSuccess ->
                    if (loadSuccess) {
                        rivChildCircle?.toVisible()
                    }
                    hideShimmer(loadSuccess)
                }
            } else if (typeImg == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
                rivChildDefault?.loadImageDrawable(
                    R.drawable.image_default_rectangle,
                    TypeImageSize.Value240.size
                ) { loadSuccess ->
                    if (loadSuccess) {
                        rivChildDefault?.toVisible()
                    }
                    hideShimmer(loadSuccess)
                }
            }
            return
        }

        // Not Null
        if (typeImg == TypeCustomShimmerImage.TypeRoundImageShape.shape) {
            // On failure the rectangle placeholder becomes this view's own background rather than
            // the child's, and the shimmer is hidden with true whatever the outcome.
            rivChild?.loadImage(url, scaleSize) { loadSuccess ->
                if (loadSuccess) {
                    rivChild?.toVisible()
                } else {
                    setBackgroundResource(R.drawable.image_default_rectangle)
                }
                // Only the round branch applies the radius; the circle and default branches ignore
                // it.
                if (radius != null) {
                    setCornerRadius(radius)
                }
                hideShimmer(true)
            }
        } else if (typeImg == TypeCustomShimmerImage.TypeCircleImageShape.shape) {
            rivChildCircle?.loadImage(url, scaleSize) { loadSuccess ->
                if (loadSuccess) {
                    rivChildCircle?.toVisible()
                } else {
                    setBackgroundResource(R.drawable.image_default_rectangle)
                }
                hideShimmer(true)
            }
        } else if (typeImg == TypeCustomShimmerImage.TypeDefaultImageShape.shape) {
            rivChildDefault?.loadImage(url, scaleSize) { loadSuccess ->
                if (loadSuccess) {
                    rivChildDefault?.toVisible()
                } else {
                    setBackgroundResource(R.drawable.image_default_rectangle)
                }
                hideShimmer(true)
            }
        }
    }
}
