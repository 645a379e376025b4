/*
 * Turns the location image URL into a bitmap by delegating straight to the fragment's toBitmap.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.graphics.Bitmap

import java.net.URL

internal fun renderCurrentLocationBitmap(
        fragment: ChatManagerFragment,
        urlImage: URL?
) : Bitmap
{
    return fragment.toBitmap(urlImage)
}
