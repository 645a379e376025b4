/*
 * Extension that passes the given string straight to the fragment's processAfterEdit.
 */
package app.deli.com.snapble.ui.editorphoto.view

internal fun EditorPhotoFragment.processNextImage(it: String) {
  processAfterEdit(it)
}
