/*
 * Maps a post's attachment to an integer post type, with a separate Share code for each kind of
 * media in a shared post.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.data

import app.deli.com.snapble.data.network.response.AttachmentData

enum class MyProPostType(val type: Int) {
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
    ShareLink(35);
    companion object {
        /**
         * Checks the attachment's fields in a fixed order and returns the first non-null match, so
         * an attachment with both image and video gives Image (21), and a null attachment gives
         * Content (20).
         */
        fun getPostType(attData: AttachmentData?): Int {
            if (attData == null)
                return Content.type
            if (attData.image != null)
                return Image.type
            if (attData.video != null)
                return Video.type
            if (attData.album != null)
                return Album.type
            if (attData.audio != null)
                return Audio.type
            if (attData.event != null)
                return Event.type
            if (attData.promotion != null)
                return Deal.type
            if (attData.partner != null)
                return Partner.type
            if (attData.challenge != null)
                return Challenge.type
            if (attData.link != null)
                return Link.type
            if (attData.post != null) {
                // A shared post with no attachment of its own counts as ShareContent (30);
                // otherwise its inner attachment picks the Share code, and there are no event,
                // deal, partner or challenge cases here.
                val shareAtt = attData.post?.attachment ?: return ShareContent.type
                if (shareAtt.image != null)
                    return ShareImage.type
                else if (shareAtt.video != null)
                    return ShareVideo.type
                else if (shareAtt.album != null)
                    return ShareAlbum.type
                else if (shareAtt.audio != null)
                    return ShareAudio.type
                else if (shareAtt.link != null)
                    return ShareLink.type
                else
                    return ShareContent.type
            }
            // Reached only when every checked field is null, giving Content (20).
            return Content.type
        }
    }
}
