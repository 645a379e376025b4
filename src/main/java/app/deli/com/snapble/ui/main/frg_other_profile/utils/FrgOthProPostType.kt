/*
 * Maps each kind of profile post, shared post, empty state and warning to its own integer code,
 * running in order from 20 to 37.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.utils

enum class FrgOthProPostType(val type : Int) {
    Content(20),
    Image(21),
    Video(22),
    Album(23),
    Audio(24),
    Link(25),
    Event(26),
    Deal(27),
    Partner(28),
    Challenge(29),
    ShareContent(30),
    ShareImage(31),
    ShareVideo(32),
    ShareAlbum(33),
    ShareAudio(34),
    ShareLink(35),
    NoContent(36),
    Warning(37),

}
