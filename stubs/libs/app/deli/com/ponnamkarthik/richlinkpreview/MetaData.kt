// Stand-in for RichLinkPreview's MetaData: the link preview fields a page's Open Graph tags fill.
package app.deli.com.ponnamkarthik.richlinkpreview

class MetaData {
    var url: String? = null
    var imageurl: String? = null
    var title: String? = null
    var description: String? = null
}
