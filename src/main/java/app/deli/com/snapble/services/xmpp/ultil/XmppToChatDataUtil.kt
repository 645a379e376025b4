package app.deli.com.snapble.services.xmpp.ultil

import app.deli.com.snapble.data.network.response.AttachmentData
import app.deli.com.snapble.data.network.response.AudioData
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.data.network.response.DocsData
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.LinkData
import app.deli.com.snapble.data.network.response.NewImageData
import app.deli.com.snapble.data.network.response.NewVideoData
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.PromotionData
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.util.DateKUtils

object XmppToChatDataUtil {
    /**
     * The added, removed and left builders produce identical objects: a member with only name and
     * uuid. Nothing in the returned attachment says which of the three events it stands for.
     */
    fun createHeadlineAddedAttachment(name: String?, userId: String?): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val memberData = TargetData()
        memberData.name = name
        memberData.uuid = userId
        attachmentData.member = memberData

        return attachmentData
    }

    fun createHeadlineRemovedAttachment(name: String?, userId: String?): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val memberData = TargetData()
        memberData.name = name
        memberData.uuid = userId
        attachmentData.member = memberData
        return attachmentData
    }

    fun createHeadlineLeftAttachment(name: String?, userId: String?): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val memberData = TargetData()
        memberData.name = name
        memberData.uuid = userId
        attachmentData.member = memberData
        return attachmentData
    }

    /**
     * The pin and unpin builders also return the same shape, the acting member plus pinMsgId. The
     * result alone does not say whether a message was pinned or unpinned.
     */
    fun createHeadlinePinMessageAttachment(name: String?, userId: String?, messageId: String?): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val memberData = TargetData()
        memberData.name = name
        memberData.uuid = userId
        attachmentData.member = memberData
        attachmentData.pinMsgId = messageId
        return attachmentData
    }

    fun createHeadlineUnpinMessageAttachment(name: String?, userId: String?, messageId: String?): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val memberData = TargetData()
        memberData.name = name
        memberData.uuid = userId
        attachmentData.member = memberData
        attachmentData.pinMsgId = messageId
        return attachmentData
    }

    /**
     * Every argument defaults to null, so a link with only a url is accepted. Any field not passed
     * stays null on the LinkData.
     */
    fun createPostAttachmentLink(url: String? = null, image: String? = null, title: String? = null, description: String? = null): AttachmentData {
        val attachmentData = AttachmentData()
        val linkData = LinkData()
        linkData.url = url
        linkData.image = image
        linkData.title = title
        linkData.description = description
        attachmentData.link = linkData

        return attachmentData
    }

    fun createAttachmentProfile(id:String? = null,name:String? = null,avatar:String?,cover:String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val memberData = TargetData()
        // avatar has no default and must be passed, even as null. Both avatar and cover are always
        // wrapped in a new NewImageData, so a null url still yields a non-null image object.
        memberData.avatar = NewImageData(avatar)
        memberData.cover = NewImageData(cover)
        memberData.name = name
        memberData.uuid = id
        attachmentData.member = memberData
        return attachmentData
    }

    fun createAttachmentMerchant(idMerchant:String? = null, name:String? = null,banner:String? = null,image:String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val partnerData = PartnerData()
        partnerData.banner = banner
        // The merchant id is written to both id and uuid. A null name becomes an empty title
        // rather than null.
        partnerData.id = idMerchant
        partnerData.uuid = idMerchant
        partnerData.title = name ?: ""
        partnerData.image = image
        attachmentData.partner = partnerData

        return attachmentData
    }

    /**
     * Unlike the chat variant, this fills name instead of title, and leaves id unset.
     */
    fun createPostAttachmentMerchant(idMerchant: String? = null, name: String? = null, banner: String? = null, image: String? = null): AttachmentData {
        val attachmentData = AttachmentData()
        val partner = PartnerData()
        partner.uuid = idMerchant
        partner.name = name ?: ""
        partner.banner = banner
        partner.image = image
        attachmentData.partner = partner
        return attachmentData
    }

    fun createAttachmentFiles(type:String? = null, path:String? = null, size:String? = null, name:String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        // size is parsed with toFloat, so "1024" becomes 1024.0f and null stays null. DocsData
        // receives its arguments positionally as type, path, name, size, which is not this
        // method's own parameter order.
        val file = DocsData(type, path, name, size?.toFloat())
        attachmentData.docs = file

        return attachmentData
    }

    fun createAttachmentVideo(url:String? = null, duration:String? = null,ratio:String?=null,thumbnail:String?=null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val videoData = NewVideoData()
        videoData.video = url
        // Duration is parsed as a whole Long, so "15" gives 15 and null gives 0. A decimal such as
        // "15.5" throws NumberFormatException, because toLong does not accept fractions.
        videoData.duration = duration?.toLong() ?: 0L
        videoData.ratio = ratio
        videoData.videoThumbnail = thumbnail

        attachmentData.video = videoData
        return attachmentData
    }

    /**
     * Post videos carry only the thumbnail. The url, duration and ratio stay at their NewVideoData
     * defaults.
     */
    fun createPostAttachmentVideo(thumbnail: String? = null): AttachmentData {
        val attachmentData = AttachmentData()
        val video = NewVideoData()
        video.videoThumbnail = thumbnail
        attachmentData.video = video
        return attachmentData
    }

    fun createAttachmentAudio(url: String? = null, duration: String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val audioData = AudioData()
        audioData.audio = url
        // Unlike the video builder, a null duration leaves AudioData.duration at its default
        // instead of setting 0. A non-integer string still throws.
        if (duration != null) {
            audioData.duration = duration.toLong()
        }

        attachmentData.audio = audioData
        return attachmentData
    }

    /**
     * Fills the same AudioData as the chat audio builder, but wraps it in AttachmentData.
     */
    fun createPostAttachmentAudio(url: String? = null, duration: String? = null): AttachmentData {
        val attachmentData = AttachmentData()
        val audioData = AudioData()
        audioData.audio = url
        if (duration != null) {
            audioData.duration = duration.toLong()
        }

        attachmentData.audio = audioData
        return attachmentData
    }

    /**
     * Accepts the photo part of a message in three shapes: a single map with url and ratio keys, a
     * list whose items are maps or ready NewImageData, or a bare url string. Any other type, null
     * included, yields no photos.
     */
    fun createAttachmentPhoto(photoMsg: Any?): ChatAttachmentData {
        val photos = mutableListOf<NewImageData>()

        when (photoMsg) {
            is Map<*, *> -> {
                photos.add(
                    NewImageData().apply {
                        // A missing key gives null. The as String? casts throw ClassCastException
                        // if url or ratio hold a non-string value such as a number.
                        path = photoMsg["url"] as String?
                        ratio = photoMsg["ratio"] as String?
                    }
                )
            }
            is List<*> -> {
                for (p in photoMsg) {
                    // List items that are neither NewImageData nor maps, such as strings or nulls,
                    // are dropped without error. A list of plain url strings therefore yields an
                    // empty photo list.
                    when (p) {
                        is NewImageData -> {
                            photos.add(p)
                        }
                        is Map<*, *> -> {
                            photos.add(
                                NewImageData().apply {
                                    path = p["url"] as String?
                                    ratio = p["ratio"] as String?
                                })
                        }
                    }
                }
            }
            is String -> {
                photos.add(NewImageData(path = photoMsg))
            }
        }

        val attachmentData = ChatAttachmentData()
        // image gets the first photo and images keeps all of them, so with two photos image is the
        // first and images holds both. On empty input image stays at its default, while images is
        // still set to an empty list.
        if (photos.isNotEmpty()) {
            attachmentData.image = photos[0]
        }
        attachmentData.images = photos

        return attachmentData
    }

    fun createPostAttachmentPhoto(photoMsg: Any?): AttachmentData {
        val attachmentData = AttachmentData()
        // Null input returns an empty attachment at once. Other unmatched types reach the same
        // result, because photos stays empty and neither field is set.
        photoMsg ?: return attachmentData

        val photos = mutableListOf<NewImageData>()
        when (photoMsg) {
            is Map<*, *> -> {
                photos.add(
                    NewImageData().apply {
                        path = photoMsg["url"] as String?
                        ratio = photoMsg["ratio"] as String?
                    }
                )
            }
            is List<*> -> {
                for (p in photoMsg) {
                    when (p) {
                        is NewImageData -> {
                            photos.add(p)
                        }
                        is Map<*, *> -> {
                            photos.add(
                                NewImageData().apply {
                                    path = p["url"] as String?
                                    ratio = p["ratio"] as String?
                                })
                        }
                    }
                }
            }
            is String -> {
                photos.add(NewImageData(path = photoMsg))
            }
        }

        if (photos.isNotEmpty()) {
            // Post attachments split by count. A single photo goes to image and album stays unset.
            // Two or more photos go only to album as a copied list, so a three-photo post leaves
            // image unset. The chat builder instead fills both fields.
            if (photos.size <= 1) {
                attachmentData.image = photos[0]
            } else {
                attachmentData.album = photos.toMutableList()
            }
        }

        return attachmentData
    }

    fun createAttachmentLocation(address: String? = null, lat:String? = null, lon:String? = null, title:String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val map = ShareLocationData()
        map.address = address
        // lat and lon are parsed separately, so one can be set while the other keeps its default.
        // "10.76" becomes 10.76, and a non-numeric value throws NumberFormatException.
        if (lat != null) {
            map.lat = lat.toDouble()
        }
        if (lon != null) {
            map.lon = lon.toDouble()
        }
        map.title = title

        attachmentData.location = map
        return attachmentData
    }

    fun createAttachmentContact(name: String? = null, phone: String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val contact = ContactInfo()
        contact.name = name
        contact.phone = phone
        attachmentData.contact = contact
        return attachmentData
    }

    fun createAttachmentPromotion(id: String? = null, name: String? = null, image: String? = null, partnerId: String? = null, validFrom: String? = null, validTo: String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val eventData = EventData()
        // The chat promotion is carried as EventData, with the name stored in title. The partner
        // is a fresh PartnerData with only its id set.
        eventData.uuid = id
        eventData.title = name
        eventData.image = NewImageData(image)
        eventData.partner = PartnerData().apply {
            this.id = partnerId
        }
        // validFrom and validTo are XMPP date strings turned into Long values by
        // DateKUtils.convertStringXmppToLong. Null or malformed input is handled by that helper,
        // not here.
        eventData.valid_from = DateKUtils.convertStringXmppToLong(validFrom)
        eventData.valid_to = DateKUtils.convertStringXmppToLong(validTo)
        attachmentData.promotion = eventData

        return attachmentData
    }

    fun createPostAttachmentPromotion(id: String? = null, name: String? = null, image: String? = null): AttachmentData {
        val attachmentData = AttachmentData()
        // Post promotions use PromotionData with name and a plain image string, not EventData with
        // NewImageData. Validity dates are not carried at all.
        val promotion = PromotionData()
        promotion.uuid = id
        promotion.name = name
        promotion.image = image

        attachmentData.promotion = promotion

        return attachmentData
    }

    fun createAttachmentChallenge(id: String? = null, name: String? = null, validFrom: String? = null, validTo: String? = null, image: String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val challenge = ChallengeData()
        challenge.uuid = id
        challenge.name = name
        // The challenge's validFrom and validTo map to start_time and end_time, converted by the
        // same XMPP date helper as promotions and events.
        challenge.start_time = DateKUtils.convertStringXmppToLong(validFrom)
        challenge.end_time = DateKUtils.convertStringXmppToLong(validTo)
        challenge.image = image
        attachmentData.challenge = challenge

        return attachmentData
    }

    /**
     * Post challenges carry only id, name and image. The start and end times stay at their
     * ChallengeData defaults.
     */
    fun createPostAttachmentChallenge(id: String? = null, name: String? = null, image: String? = null): AttachmentData {
        val attachmentData = AttachmentData()
        val challenge = ChallengeData()
        challenge.uuid = id
        challenge.name = name
        challenge.image = image
        attachmentData.challenge = challenge

        return attachmentData
    }

    fun createAttachmentEvent(uuid: String? = null, name: String? = null, validFrom: String? = null, validTo: String? = null, description: String? = null, style: String? = null, image: String? = null, address: String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val eventData = EventData()
        eventData.uuid = uuid
        eventData.title = name
        eventData.valid_from = DateKUtils.convertStringXmppToLong(validFrom)
        eventData.valid_to = DateKUtils.convertStringXmppToLong(validTo)
        eventData.content = description
        eventData.style = style
        // image is wrapped in NewImageData even when null, so event.image is never null after this
        // call.
        eventData.image = NewImageData(image)
        eventData.address = address
        attachmentData.event = eventData

        return attachmentData
    }

    /**
     * Post events carry only uuid, title, style and image. Dates, content and address are left
     * unset, unlike the chat event builder.
     */
    fun createPostAttachmentEvent(uuid: String? = null, name: String? = null, style: String? = null, image: String? = null): AttachmentData {
        val attachmentData = AttachmentData()
        val eventData = EventData()
        eventData.uuid = uuid
        eventData.title = name
        eventData.style = style
        eventData.image = NewImageData(image)
        attachmentData.event = eventData

        return attachmentData
    }

    fun createAttachmentSticker(id:String? = null,width:String? = null,height:String? = null,indexed:String? = null): ChatAttachmentData {
        val attachmentData = ChatAttachmentData()
        val stickerData = StickerData()
        stickerData.id = id
        // The indexed argument is stored as is, while width and height are parsed to floats, with
        // null kept as null.
        stickerData.indexed = indexed
        // For example, "128" becomes 128.0f. A non-numeric width or height throws
        // NumberFormatException out of this call.
        stickerData.width = width?.toFloat()
        stickerData.height = height?.toFloat()
        attachmentData.sticker = stickerData

        return attachmentData
    }
}
