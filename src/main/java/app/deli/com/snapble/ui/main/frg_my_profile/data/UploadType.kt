/*
 * Names the four kinds of upload: cover, avatar, and album image or video.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data

enum class UploadType {
    COVER, AVATAR, ALBUM_IMAGE, ALBUM_VIDEO
}
