/*
 * Groups string constants that name tab kinds, each a path-like value under the shared snapble
 * prefix.
 */
package app.deli.com.snapble.ui.custom.data

class TabType {
    companion object {
        const val TAB_SNAPBLE = "snapble/snapble"
        const val TAB_TO_YOU = "snapble/toyou"
        const val TAB_MEDIA = "snapble/media"
        const val TAB_FILES = "snapble/files"
        const val TAB_LOCATION = "snapble/location"
        const val TAB_LINKS = "snapble/links"
        const val TAB_CONTACTS = "snapble/contacts"
    }
}
