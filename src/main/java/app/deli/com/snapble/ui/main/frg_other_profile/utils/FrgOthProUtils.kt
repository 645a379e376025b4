/*
 * Builds a localized count label for an album from its photo and video counts.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.utils

import android.content.Context

import app.deli.com.snapble.R

class FrgOthProUtils {
    companion object{
        /**
         * A mixed album shows the combined total with the photo-video label, so 3 photos and 2
         * videos give "5 " followed by that label. With only one count above zero, that count and
         * its own label are shown. When both counts are zero or negative the result is an empty
         * string.
         */
        fun albumDes(context : Context, numPhotos : Int, numVideo : Int) : String {
            var text = ""
            if (numPhotos > 0 && numVideo > 0) {
                text = "${numPhotos + numVideo} ${context.getString(R.string.lb_photo_video)}"
            } else {
                if (numPhotos > 0) {
                    text = "$numPhotos ${context.getString(R.string.lb_photos_slide_profile)}"
                } else if (numVideo > 0) {
                    text = "$numVideo ${context.getString(R.string.lb_video)}"
                }
            }
            return text
        }
    }
}
