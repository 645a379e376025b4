/*
 * Lays out up to five chat image thumbnails from an inflated layout, showing or hiding slots by
 * how many images it is given. setData stores the list and loads each URL into its slot.
 * setClickImage and setLongClick attach listeners that read the stored list when tapped, so
 * callbacks report whatever list is current at tap time. The layout is inflated in the
 * constructor, so the setters can be called in any order after construction.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.layout_custom_photo_chat.view.*

class CustomPhotosChat: RelativeLayout {
    // Read by every click and long-click listener by slot position; null until setData is first
    // called.
    private var images:List<NewImageData>? = null
    constructor(context: Context): super(context){
        addView(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs){
        addView(context,attrs)
    }

    // Inflates with this view as the parent, so the layout's children attach here and the
    // synthetic view properties used below resolve against them.
    private fun addView(context: Context, attrs:AttributeSet?){
        View.inflate(context, R.layout.layout_custom_photo_chat,this)
    }

    fun setData(data:List<NewImageData>?){
        images = data
        // The list is stored before this check, so a null or empty list leaves the previously
        // loaded images and visibilities on screen while the listeners read the new list.
        if (data.isNullOrEmpty()) return
        // For example, three images put data[0] in image1 and show the container holding image2
        // and image3, with image4 and image5 hidden; image21 is used only in the two-image case.
        when(data.size){
            1 -> {
                image1.loadImage(data[0].imageUrl) {}
                containerImage.toGone()
                image21.toGone()
            }
            // With two images the second goes into image21 beside image1, and the container stays
            // hidden.
            2 -> {
                image1.loadImage(data[0].imageUrl) {}
                containerImage.toGone()
                image21.toVisible()
                image21.loadImage(data[1].imageUrl) {}
            }

            3 -> {
                image1.loadImage(data[0].imageUrl) {}
                containerImage.toVisible()
                image2.loadImage(data[1].imageUrl) {}
                image3.loadImage(data[2].imageUrl) {}

                image21.toGone()
                image2.toVisible()
                image3.toVisible()
                image4.toGone()
                image5.toGone()
            }

            4 -> {
                image1.loadImage(data[0].imageUrl) {}
                containerImage.toVisible()
                image2.loadImage(data[1].imageUrl) {}
                image3.loadImage(data[2].imageUrl) {}
                image4.loadImage(data[3].imageUrl) {}

                image21.toGone()
                image2.toVisible()
                image3.toVisible()
                image4.toVisible()
                image5.toGone()

            }
            // Five or more images: only the first five are shown
            else -> {
                image1.loadImage(data[0].imageUrl) {}
                containerImage.toVisible()
                image2.loadImage(data[1].imageUrl) {}
                image3.loadImage(data[2].imageUrl) {}
                image4.loadImage(data[3].imageUrl) {}
                image5.loadImage(data[4].imageUrl) {}
                image21.toGone()
                image2.toVisible()
                image3.toVisible()
                image4.toVisible()
                image5.toVisible()
            }

        }
    }

    // Each slot reports its list index with the URL; image21 and image2 both report index 1
    // because only one of them is visible for a given count.
    fun setClickImage(callback:(String?,Int)->Unit){
        image1.setOnClickListener {
            val image1 = images?.get(0)?.imageUrl
            callback(image1,0)
        }
        image21.setOnClickListener {
            val image2 = images?.get(1)?.imageUrl
            callback(image2,1)
        }
        image2.setOnClickListener {
            val image2 = images?.get(1)?.imageUrl
            callback(image2,1)
        }
        image3.setOnClickListener {
            val image3 = images?.get(2)?.imageUrl
            callback(image3,2)
        }

        image4.setOnClickListener {
            val image4 = images?.get(3)?.imageUrl
            callback(image4,3)
        }

        image5.setOnClickListener {
            val image5 = images?.get(4)?.imageUrl
            callback(image5,4)
        }

    }

    // Each listener returns true to consume the long press, so the regular click listener does not
    // also fire for it.
    fun setLongClick(callback:(String?)->Unit){
        image1.setOnLongClickListener {
            val image1 = images?.get(0)?.imageUrl
            callback(image1)
            true
        }
        image21.setOnLongClickListener {
            val image2 = images?.get(1)?.imageUrl
            callback(image2)
            true
        }
        image2.setOnLongClickListener {
            val image2 = images?.get(1)?.imageUrl
            callback(image2)
            true
        }
        image3.setOnLongClickListener {
            val image3 = images?.get(2)?.imageUrl
            callback(image3)
            true
        }

        image4.setOnLongClickListener {
            val image4 = images?.get(3)?.imageUrl
            callback(image4)
            true
        }

        image5.setOnLongClickListener {
            val image5 = images?.get(4)?.imageUrl
            callback(image5)
            true
        }
    }
}
