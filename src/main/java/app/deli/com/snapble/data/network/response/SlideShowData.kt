/*
 * One slideshow entry: a path, and a type that defaults to img.
 */
package app.deli.com.snapble.data.network.response

data class SlideShowData(
    var path: String? = null,
    var type: String = "img"
    )
