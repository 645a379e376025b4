/*
 * Central table of string keys for the chat's XMPP messages. Each nested object groups one message
 * kind's content-type value, its field names and, for some kinds, an XML namespace. Plain kinds
 * sit at top level, post kinds under Post, and reply kinds under ReplyMessage, most of whose TYPE
 * values repeat the base name with a _message suffix. DEFAULT_EMPTY values, MAX_MSG and
 * ConversationType integers sit alongside them. The objects hold no mutable state, so they need no
 * call order.
 */
package app.deli.com.snapble.services.xmpp.ultil

object XmppConstant {

    object Message {
        /**
         * Same string as Post.Text.TYPE, so a check against either constant matches the same
         * messages.
         */
        const val CONTENT_TYPE = "snapble/text"
    }

    object Audio {
        const val CONTENT_TYPE = "snapble/audio"
        const val TYPE = "audio"
        const val URL = "url"
        const val DURATION = "duration"
        /**
         * The key string "mine_type" is repeated in Video, Post.Video, Post.Audio,
         * ReplyMessage-free Sticker and here; changing it in one object leaves the other copies
         * unchanged.
         */
        const val MINE_TYPE = "mine_type"
    }

    object Video {
        /**
         * Video reuses Audio's url, duration and mine_type key strings and adds ratio and
         * thumbnail.
         */
        const val CONTENT_TYPE = "snapble/video"
        const val TYPE = "video"
        const val URL = "url"
        const val RATIO = "ratio"
        const val THUMBNAIL = "thumbnail"
        const val DURATION = "duration"
        const val MINE_TYPE = "mine_type"
    }

    object File {
        const val CONTENT_TYPE = "snapble/file"
        /**
         * Unlike most kinds, whose TYPE matches the suffix of their CONTENT_TYPE, File's TYPE is
         * "docs"; TYPE_FILE is a separate key whose string is "type".
         */
        const val TYPE = "docs"
        const val TYPE_FILE = "type"
        const val FILE_NAME = "filename"
        const val PATH = "path"
        const val SIZE = "size"
    }

    object Deal {
        /**
         * Both CONTENT_TYPE and TYPE say "promotion", so the Deal name never appears in these
         * strings.
         */
        const val CONTENT_TYPE = "snapble/promotion"
        const val TYPE = "promotion"
        const val ID = "id"
        const val IMAGE = "image"
        const val NAME = "name"
        const val VALID_FROM = "valid_from"
        const val VALID_TO = "valid_to"
        const val LOYALTY_POINT = "loyalty_point"

        object Partner {
            /**
             * A plain val rather than const, so it is read through the Partner object at runtime
             * and cannot be used as an annotation argument.
             */
            val XMLNS = "urn:xmpp:partner"
            /**
             * Same string as Merchant.TYPE, so both objects use the element name "partner".
             */
            const val PARTNER = "partner"
            const val ID = "id"
            const val IMAGE = "image"
            const val NAME = "name"
        }
    }

    object Challenge {
        /**
         * Challenge carries Deal's keys except loyalty_point; VALID_FROM and VALID_TO are the same
         * strings in Deal, Challenge and Event.
         */
        const val CONTENT_TYPE = "snapble/challenge"
        const val TYPE = "challenge"
        const val ID = "id"
        const val IMAGE = "image"
        const val NAME = "name"
        const val VALID_FROM = "valid_from"
        const val VALID_TO = "valid_to"
    }

    object Event {
        /**
         * Event has the longest key list of the top-level kinds; ADDRESS has the same string as
         * Location.ADDRESS.
         */
        const val CONTENT_TYPE = "snapble/event"
        const val TYPE = "event"
        const val ID = "id"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val STYLE = "style"
        const val VALID_FROM = "valid_from"
        const val VALID_TO = "valid_to"
        const val IMAGE = "image"
        const val BTN_RESULT = "btn_result"
        const val ADDRESS = "address"
    }

    object Location {
        /**
         * When no coordinates are known, DEFAULT_EMPTY_LAT and DEFAULT_EMPTY_LON both supply the
         * string "0".
         */
        const val CONTENT_TYPE = "snapble/location"
        const val TYPE = "location"
        const val LAT = "lat"
        const val LON = "lon"
        const val TITLE = "title"
        const val ADDRESS = "address"
    }

    object Delete {
        /**
         * The only namespace in this table that ends in a version number.
         */
        const val XMLNS = "urn:xmpp:message-delete:0"
        /**
         * The string "remove" is also React.ACTION_REMOVE, so code matching on the raw string
         * alone cannot tell these two constants apart.
         */
        const val Delete = "remove"
        const val ORIGI_ID = "origin_id"
    }

    object Attachment {
        /**
         * Same namespace and first three names as Post.Attachment and ReplyMessage.Attachment,
         * which are const and add further keys.
         */
        val XMLNS = "urn:xmpp:attachment"
        val ATTACHMENT = "attachment"
        val TYPE = "type"
    }

    object Seen {
        /**
         * Seen holds only a namespace, an element name and one id key.
         */
        val XMLNS = "urn:xmpp:seen"
        val SEEN = "seen"
        val ID = "id"
    }

    object ContentType {
        /**
         * CONTENT_TYPE and TYPE here are names, while TYPE_POST and TYPE_HEADLINE are values in
         * the same snapble/ form as the per-kind CONTENT_TYPE constants.
         */
        val XMLNS = "urn:xmpp:content_type"
        val CONTENT_TYPE = "content_type"
        val TYPE = "type"

        val TYPE_POST = "snapble/post"
        val TYPE_HEADLINE = "snapble/headline"
    }

    object Header {
        /**
         * Five key names under one namespace: user id, name, avatar, and the group name and
         * avatar.
         */
        val XMLNS = "urn:xmpp:header"
        val HEADER = "header"
        val USER_ID = "user_id"
        val NAME = "name"
        val AVATAR = "avatar"
        val GROUP_NAME = "group_name"
        val GROUP_AVATAR = "group_avatar"
    }

    const val DEFAULT_EMPTY_ID = ""
    const val DEFAULT_EMPTY_IMAGE_URL = "https://picsum.photos/id/512/512/512";
    const val DEFAULT_EMPTY_VIDEO_URL =
        "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4";
    const val DEFAULT_EMPTY_PATH = ""
    const val DEFAULT_EMPTY_SIZE = ""
    const val DEFAULT_EMPTY_TYPE_FILE = ""
    /**
     * Numeric defaults are kept as strings, so callers must parse them; for example "100" for
     * duration and "64" for both height and width.
     */
    const val DEFAULT_EMPTY_DURATION = "100"
    const val DEFAULT_EMPTY_HEIGHT = "64"
    const val DEFAULT_EMPTY_WIDTH = "64"
    /**
     * Two numbers joined by a colon, so splitting on ':' yields 128 and 128.
     */
    const val DEFAULT_EMPTY_RATIO = "128:128"
    /**
     * Latitude and longitude default to the string "0" each.
     */
    const val DEFAULT_EMPTY_LAT = "0"
    const val DEFAULT_EMPTY_LON = "0"
    const val DEFAULT_EMPTY_TIME = "0"
    const val DEFAULT_EMPTY_LINK = "https://app.example/"
    const val DEFAULT_EMPTY_PHONE = "0900000000"
    const val DEFAULT_EMPTY_NAME = "Snapble"
    const val DEFAULT_EMPTY_CONTENT = "Snapble"
    /**
     * An Int, unlike the string defaults above it.
     */
    const val MAX_MSG = 30

    object ConversationType {
        /**
         * Three distinct Ints, 0, 1 and 2; any value stored with these numbers would be read as a
         * different type if they were renumbered.
         */
        const val NORMAL = 0
        const val GROUP = 1
        const val MERCHANT = 2
    }

    object Photo {
        /**
         * Same strings as Post.Photo's PHOTO, RATIO, TYPE, URL and XMLNS, although here XMLNS is a
         * plain val rather than const.
         */
        const val CONTENT_TYPE = "snapble/photos"
        const val TYPE = "photos"
        const val PHOTO = "photo"
        const val URL = "url"
        const val RATIO = "ratio"
        val XMLNS = "urn:xmpp:photo"
    }

    object Merchant {
        /**
         * TYPE is "partner" and CONTENT_TYPE is "snapble/partner", while Post.Merchant.TYPE is
         * "snapble/merchant", so the two content types do not match.
         */
        const val TYPE = "partner"
        const val BANNER = "banner"
        const val ID = "id"
        const val IMAGE = "image"
        const val NAME = "name"
        const val CONTENT_TYPE = "snapble/partner"
    }

    object Profile {
        const val NAME = "name"
        const val COVER = "cover"
        const val ID = "id"
        const val AVATAR = "avatar"
        const val TYPE = "member"
        /**
         * Profile uses "member" for both TYPE and the suffix of its content type.
         */
        const val CONTENT_TYPE = "snapble/member"
    }

    object Contact {
        const val NAME = "name"
        const val PHONE = "phone"
        const val ID = "id"
        const val TYPE = "contact"
        /**
         * Contact pairs a name and phone; DEFAULT_EMPTY_PHONE and DEFAULT_EMPTY_NAME give the
         * fallbacks for these fields.
         */
        const val CONTENT_TYPE = "snapble/contact"
    }

    /**
     * Under Post, each TYPE holds a full "snapble/..." content-type string, unlike the top-level
     * objects, where TYPE is the short element name.
     */
    object Post {
        object Text {
            const val TYPE = "snapble/text"
        }

        object Photo {
            const val PHOTO = "photo"
            const val RATIO = "ratio"
            const val TYPE = "snapble/photos"
            const val URL = "url"
            const val XMLNS = "urn:xmpp:photo"
        }

        object Video {
            const val TYPE = "snapble/video"
            const val THUMBNAIL = "thumbnail"
            const val RATIO = "ratio"
            const val DURATION = "duration"
            const val MINE_TYPE = "mine_type"
        }

        object Event {
            const val TYPE = "snapble/event"
            const val ID = "id"
            const val NAME = "name"
            const val STYLE = "style"
            const val IMAGE = "image"
        }

        object Link {
            /**
             * Link appears only under Post and as ReplyMessage.Post.PostLink; there is no
             * top-level Link kind.
             */
            const val TYPE = "snapble/link"
            const val URL = "url"
            const val TITLE = "title"
            const val DESCRIPTION = "description"
            const val IMAGE = "image"
        }

        object Challenge {
            const val TYPE = "snapble/challenge"
            const val ID = "id"
            const val NAME = "name"
            const val IMAGE = "image"
        }

        object Deal {
            const val TYPE = "snapble/promotion"
            const val ID = "id"
            const val NAME = "name"
            const val IMAGE = "image"
        }

        object Audio {
            const val TYPE = "snapble/audio"
            const val URL = "url"
            const val DURATION = "duration"
            const val MINE_TYPE = "mine_type"
        }

        object Merchant {
            const val TYPE = "snapble/merchant"
            const val BANNER = "banner"
            const val ID = "id"
            const val IMAGE = "image"
            const val NAME = "name"
        }

        object Attachment {
            /**
             * Adds id, content and owner_* keys; ReplyMessage.Attachment shares this namespace and
             * its first five names but uses sender_* keys and sent_time instead.
             */
            const val XMLNS = "urn:xmpp:attachment"
            const val ATTACHMENT = "attachment"
            const val TYPE = "type"
            const val ID = "id"
            const val CONTENT = "content"
            const val OWNER_AVATAR = "owner_avatar"
            const val OWNER_ID = "owner_id"
            const val OWNER_NAME = "owner_name"
        }

        object PostTagAttachment {
            /**
             * A separate namespace from Attachment, declared with plain val like the other
             * non-const namespaces.
             */
            val XMLNS = "urn:xmpp:post_attachment"
            val POST_ATTACHMENT = "post_attachment"
        }
    }

    object ReplyMessage {
        /**
         * One content type covers every reply; the nested TYPE values, each ending in _message,
         * distinguish the kind within a reply.
         */
        const val CONTENT_TYPE = "snapble/reply"
        object Text {
            const val TYPE = "snapble/text_message"
        }

        object Event {
            const val TYPE = "snapble/event_message"
            const val ID = "id"
            const val NAME = "name"
            const val IMAGE = "image"
        }

        object Location {
            const val TYPE = "snapble/location_message"
            const val ADDRESS = "address"
        }

        object Audio {
            const val TYPE = "snapble/audio_message"
        }

        object File {
            const val TYPE = "snapble/file_message"
            const val NAME = "name"
        }

        object Challenge {
            const val TYPE = "snapble/challenge_message"
            const val ID = "id"
            const val NAME = "name"
            const val IMAGE = "image"
        }

        object Deal {
            const val TYPE = "snapble/promotion_message"
            const val ID = "id"
            const val NAME = "name"
            const val IMAGE = "image"
        }

        object Merchant {
            const val TYPE = "snapble/partner_message"
            const val ID = "id"
            const val NAME = "name"
            const val IMAGE = "image"
        }

        object Member {
            const val TYPE = "snapble/member_message"
            const val ID = "id"
            const val NAME = "name"
            const val IMAGE = "image"
        }

        object Video {
            const val TYPE = "snapble/video_message"
            const val THUMBNAIL = "thumbnail"
        }

        object Photos {
            /**
             * This value is "photos_message", while ReplyMessage.Post.PostPhotos uses the singular
             * "post_photo_message".
             */
            const val TYPE = "snapble/photos_message"
            const val IMAGE = "image"
        }

        object Contact {
            const val TYPE = "snapble/contact_message"
            const val NAME = "name"
            const val PHONE = "phone"
        }

        object Post {
            object PostText {
                /**
                 * Each post reply type is "snapble/post_" plus a kind name plus "_message"; for
                 * example, promotion gives "snapble/post_promotion_message".
                 */
                const val TYPE = "snapble/post_text_message"
            }

            object PostPhotos {
                const val TYPE = "snapble/post_photo_message"
            }

            object PostVideo {
                const val TYPE = "snapble/post_video_message"
            }

            object PostAudio {
                const val TYPE = "snapble/post_audio_message"
            }

            object PostEvent {
                const val TYPE = "snapble/post_event_message"
            }

            object PostDeal {
                const val TYPE = "snapble/post_promotion_message"
            }

            object PostChallenge {
                const val TYPE = "snapble/post_challenge_message"
            }

            object PostMerchant {
                const val TYPE = "snapble/post_partner_message"
            }

            object PostLink {
                const val TYPE = "snapble/post_link_message"
            }
        }

        object Attachment {
            const val XMLNS = "urn:xmpp:attachment"
            const val ATTACHMENT = "attachment"
            const val TYPE = "type"
            const val ID = "id"
            const val CONTENT = "content"
            /**
             * Where Post.Attachment uses owner_* keys, this object uses sender_* keys plus
             * sent_time.
             */
            const val SENDER_ID = "sender_id"
            const val SENDER_NAME = "sender_name"
            const val SENT_TIME = "sent_time"
        }

        object ReplyAttachment {
            const val XMLNS = "urn:xmpp:reply_attachment"
            const val REPLY_ATTACHMENT = "reply_attachment "
        }
    }

    object Sticker {
        const val CONTENT_TYPE = "snapble/sticker"
        /**
         * The id key here is "sticker_id", unlike the plain "id" used by the other kinds.
         */
        const val ID = "sticker_id"
        const val INDEXED = "indexed"
        const val MINE_TYPE = "mine_type"
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }

    object Mention {
        val XMLNS = "urn:xmpp:mentions"
        /**
         * Each mention item carries a user_id and a name under the "mentions" element.
         */
        const val MENTION = "mentions"
        const val ITEM = "item"
        const val USER_ID = "user_id"
        const val NAME = "name"
    }

    object React {
        val XMLNS = "urn:xmpp:mentions"
        const val REACT = "react"
        const val ITEM = "item"
        const val REACT_ID = "react_id"
        const val USER_ID = "user_id"
        const val NAME = "name"

        /**
         * These two are values for a react action rather than key names.
         */
        const val ACTION_ADD = "add"
        const val ACTION_REMOVE = "remove"
    }

    object PinMessages {
        /**
         * Unlike the other CONTENT_TYPE values, the pin and unpin values lack the snapble/ prefix.
         */
        const val CONTENT_TYPE = "pin_message"
    }

    object UnpinMessages {
        const val CONTENT_TYPE = "unpin_message"
    }

    object Pubsub {
        /**
         * The standard XMPP publish-subscribe namespace; the Publish and Item objects nest inside
         * it in the same order as the element hierarchy they name.
         */
        val XMLNS = "http://jabber.org/protocol/pubsub"
        val PUBSUB = "pubsub"

        object Publish {
            val PUBLISH = "publish"
            /**
             * NOTE holds "node", and NOTE_SPACE holds the same nickname namespace string as
             * Item.XMLNS.
             */
            val NOTE = "node"
            val NOTE_SPACE = "http://jabber.org/protocol/nick"

            object Item {
                val XMLNS = "http://jabber.org/protocol/nick"
                val ITEM = "item"
                val NICK = "nick"
            }
        }

    }
}
