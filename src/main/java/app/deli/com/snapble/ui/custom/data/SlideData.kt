/*
 * Describes one slide: an optional id, a slide type that defaults to image, a path, a title and a
 * subtitle.
 */
package app.deli.com.snapble.ui.custom.data

import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView

data class SlideData(var id: String? = null, var type: CustomSlideShowView.SlideType = CustomSlideShowView.SlideType.IMAGE, var path: String = "", var title: String = "", var subTitle: String = "")
