/*
 * Turns a navigation parameter into a ChatRequest.CreateNewMessageParam and hands it to one of the
 * activity's API calls. Both extensions choose a branch by comparing param.code with the ordinal
 * of a ChatDefines.CodeChatDefinition constant, and set content_type from the matching
 * TypeChatRequestMessageDefinition entry. handleInitNewMessageRequestServer reads payloads from
 * dataStr and the JSON in tmpMessage, takes target_type from the main conversation object, and
 * sends through callApiCreateNewMessage. handleInitShareMessage reads payloads by position from
 * dataArrayString, takes target_type from the param, and sends through callApiShareMessage. Both
 * finish by attaching the parsed tmpMessage ChatData and a localId before sending.
 */
package app.deli.com.snapble.ui.main_chat.exts

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

/**
 * Builds a new-message request for the current conversation from param.code, param.dataStr and the
 * ChatData JSON in param.tmpMessage, then sends it through callApiCreateNewMessage. If no branch
 * matches, nothing is sent.
 */
fun MainRoomChatActivity.handleInitNewMessageRequestServer(param: CoreNavigationActivity.InputMainParam) {
    Log.d("TEST", "initNewMessageRequestServer " + Gson().toJson(param))
    // Nullable holder that is set inside the conversation callback and read after it. It stays
    // null, and no call is made, for codes that match no branch.
    var requestServer: ChatRequest.CreateNewMessageParam? = null
    // Parsed once up front so that the audio, photo and video branches can read durations, ratios
    // and thumbnails the caller stored in the temp message.
    val generateData = Gson().fromJson(param.tmpMessage, ChatData::class.java)
    // target_type comes from the conversation object passed to this callback as it. requestServer
    // is read after getMainConversationObj returns, so a request is sent only if the callback has
    // run by then.
    AppConstants.getMainConversationObj {
        when {
            // Codes are matched against enum ordinals, so the integers callers pass depend on the
            // declaration order of CodeChatDefinition. Reordering that enum changes which branch a
            // given code reaches. Audio takes its path from dataStr and its duration from the temp
            // message, with 0L when either the audio attachment or its duration is missing.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        file = ChatRequest.AudioMessageParam(
                            path = param.dataStr ?: "",
                            duration = generateData.attachment?.audio?.duration ?: 0L
                        )
                    )
                )
            }
            // Quote keeps the typed text in content and points the attachment at the quoted
            // message through param.messageId.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type,
                    target_type = it.target_type,
                    content = param.dataStr,
                    attachment = ChatRequest.AttachmentParam(
                        message = param.messageId
                    )
                )
            }
            // Plain text has no attachment, and content is dataStr exactly as given.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type,
                    target_type = it.target_type,
                    content = param.dataStr
                )
            }
            // Event, partner, member, post, promotion and challenge all share one shape: content
            // is empty and the attachment field of that kind holds dataStr as an identifier
            // string.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        event = param.dataStr
                    )
                )
            }
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        partner = param.dataStr
                    )
                )
            }
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        member = param.dataStr
                    )
                )
            }
            // dataStr is split on underscores. The first piece becomes the contact name and the
            // second the phone, so "Ann_0123" gives name "Ann" and phone "0123".
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
                // dataStr holds "name_phone"
                param.dataStr?.split("_")!!.let { list ->
                    if (list.isNotEmpty()) {
                        // The request is built only when the split produced at least one piece.
                        requestServer = ChatRequest.CreateNewMessageParam(
                            target_id = param._id,
                            content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type,
                            target_type = it.target_type,
                            content = "",
                            attachment = ChatRequest.AttachmentParam(
                                contact = ChatRequest.ContactMessageParam(
                                    name = list[0],
                                    phone = list[1]
                                )
                            )
                        )
                    }
                }
            }
            // The photo path comes from dataStr. The aspect ratio comes from the temp message's
            // image attachment, or "" when it is absent.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        image = ChatRequest.PhotoMessageParam(
                            path = param.dataStr ?: "",
                            ratio = generateData.attachment?.image?.ratio ?: ""
                        )
                    )
                )
            }
            // The video URL comes from dataStr. Thumbnail, duration and ratio are read from the
            // parsed temp message, each falling back to "" or 0.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        video = ChatRequest.VideoMessageParam(
                            video = param.dataStr ?: "",
                            video_thumbnail = generateData.attachment?.video?.videoThumbnail ?: "",
                            duration = generateData.attachment?.video?.duration ?: 0,
                            ratio = generateData.attachment?.video?.ratio ?: ""
                        )
                    )
                )
            }
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        post = param.dataStr
                    )
                )
            }
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        promotion = param.dataStr
                    )
                )
            }
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type,
                    target_type = it.target_type,
                    content = "",
                    attachment = ChatRequest.AttachmentParam(
                        challenge = param.dataStr
                    )
                )
            }
            // Pieces 0 and 1 are parsed as doubles for latitude and longitude, and piece 2 is the
            // title. The address is piece 3 when it exists and otherwise repeats the title.
            // "10.5_106.7_Cafe" gives address "Cafe", while "10.5_106.7_Cafe_Main" gives address
            // "Main".
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
                // dataStr holds "latitude_longitude_name"
                param.dataStr?.split("_")!!.let { list ->
                    if (list.isNotEmpty()) {
                        requestServer = ChatRequest.CreateNewMessageParam(
                            target_id = param._id,
                            content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type,
                            target_type = it.target_type,
                            content = "",
                            attachment = ChatRequest.AttachmentParam(
                                location = ChatRequest.LocationMessageParam(
                                    lat = list[0].toDouble(),
                                    lon = list[1].toDouble(),
                                    address = list.getOrElse(3) { list[2] },
                                    title = list[2]
                                )
                            )
                        )
                    }
                }
            }
            // File messages take every document field from the temp message rather than from
            // dataStr. Missing fields become "" and size becomes 0. When present, size is
            // converted with toLong().
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                // tmpMessage is parsed again here, and the request is built only when that parse
                // yields a non-null ChatData.
                val data = Gson().fromJson(param.tmpMessage, ChatData::class.java)
                if (data != null) {
                    requestServer = ChatRequest.CreateNewMessageParam(
                        target_id = param._id,
                        content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type,
                        target_type = it.target_type,
                        content = "",
                        attachment = ChatRequest.AttachmentParam(
                            docs = ChatRequest.DocsMessageParam(
                                type = data.attachment?.docs?.type ?: "",
                                path = data.attachment?.docs?.path ?: "",
                                name = data.attachment?.docs?.name ?: "",
                                size = data.attachment?.docs?.size?.toLong() ?: 0
                            )
                        )
                    )
                }

            }
            // A multi-photo message is sent as the PHOTO_XMPP content type with the fixed text
            // "Photos" and no attachment. The parsed data serves only as a non-null check.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTOS.ordinal -> {
                val data = Gson().fromJson(param.tmpMessage, ChatData::class.java)
                if (data != null) {
                    requestServer = ChatRequest.CreateNewMessageParam(
                        target_id = param._id,
                        content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO_XMPP.type,
                        target_type = it.target_type,
                        content = "Photos"
                    )
                }

            }
            // A sticker is sent with the fixed content "Sticker" and an explicitly null
            // attachment.
            param.code == ChatDefines.CodeChatDefinition.CODE_SEND_STICKER.ordinal -> {
                requestServer = ChatRequest.CreateNewMessageParam(
                    target_id = param._id,
                    content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_STICKER.type,
                    target_type = it.target_type,
                    content = "Sticker",
                    attachment = null
                )
            }
            else -> {
                // Unmatched codes leave requestServer null, so the final block is skipped.
                null
            }
        }
    }
    // Every request that was built gets the temp message's chat_id as localId, the whole parsed
    // ChatData and its isNormalChat flag before callApiCreateNewMessage is invoked.
    requestServer?.let {
        // This is a third, independent parse of tmpMessage, separate from generateData and from
        // the per-branch parses.
        val dataTempStr = Gson().fromJson(param.tmpMessage, ChatData::class.java)
        it.localId = dataTempStr.chat_id
        it.chatData = dataTempStr
        it.isNormal = dataTempStr.isNormalChat
        Log.d("API_CREATE_MSG", "initNewMessageRequestServer localId " + it.localId)
        this.callApiCreateNewMessage(it)
    }
}

/**
 * Builds a share request whose payload comes from the positional list dataArrayString and whose
 * target_type comes from param. It then sends the request through callApiShareMessage with localId
 * taken from requestCode. An unsupported code ends in an exception instead of a silent return.
 */
fun MainRoomChatActivity.handleInitShareMessage(param: CoreNavigationActivity.InputMainParam) {
    // This is declared nullable because the when below yields null for unknown codes. The null
    // check further down lets the compiler treat it as non-null afterwards.
    var request: ChatRequest.CreateNewMessageParam?
    request = when {
        // For audio, index 0 is the path and index 1 is the duration string, parsed with toLong().
        // If dataArrayString is null, the path is "" and the duration is 0.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_AUDIO.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    file = ChatRequest.AudioMessageParam(
                        path = param.dataArrayString?.get(0) ?: "",
                        duration = param.dataArrayString?.get(1)?.toLong() ?: 0
                    )
                )
            )
        }

        // For quote, index 0 is the quoted message id and index 3 is the text content. Indexes 1
        // and 2 are not read by this branch.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_QUOTE.type,
                target_type = param.target_type,
                content = param.dataArrayString?.get(3) ?: "",
                attachment = ChatRequest.AttachmentParam(
                    message = param.dataArrayString?.get(0) ?: ""
                )
            )
        }
        // Text and the single-id kinds (event, partner, member, post, promotion, challenge) read
        // only index 0, falling back to "" when the list is null.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_TEXT.type,
                target_type = param.target_type,
                content = param.dataArrayString?.get(0) ?: ""
            )
        }
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_EVENT.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    event = param.dataArrayString?.get(0) ?: ""
                )
            )
        }
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PARTNER.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    partner = param.dataArrayString?.get(0) ?: ""
                )
            )
        }
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_MEMBER.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    member = param.dataArrayString?.get(0) ?: ""
                )
            )
        }
        // For contact, index 0 is the name and index 1 is the phone, the same order as the
        // underscore format in the other extension.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CONTACT.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    contact = ChatRequest.ContactMessageParam(
                        name = param.dataArrayString?.get(0) ?: "",
                        phone = param.dataArrayString?.get(1) ?: ""
                    )
                )
            )
        }
        // The photo path prefers index 0. If index 0 is null or blank, index 1 is used instead.
        // Index 2 is the ratio, and "720:720" is used only when the list or that element is null.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PHOTO.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    image = ChatRequest.PhotoMessageParam(
                        path = if (param.dataArrayString?.get(0).isNullOrBlank()) {
                            param.dataArrayString?.get(1) ?: ""
                        } else param.dataArrayString?.get(0) ?: "",
                        ratio = param.dataArrayString?.get(2) ?: "720:720"
                    )
                )
            )
        }
        // For video, index 0 is the video, 1 the thumbnail, 3 the duration (parsed as a long) and
        // 4 the ratio. Index 2 is skipped. Ratio defaults to "720:720" and duration to 0 only when
        // the list or that element is null.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_VIDEO.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    video = ChatRequest.VideoMessageParam(
                        video = param.dataArrayString?.get(0) ?: "",
                        video_thumbnail = param.dataArrayString?.get(1) ?: "",
                        duration = param.dataArrayString?.get(3)?.toLong() ?: 0,
                        ratio = param.dataArrayString?.get(4) ?: "720:720"
                    )
                )
            )
        }
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_POST.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    post = param.dataArrayString?.get(0) ?: ""
                )
            )
        }
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_PROMOTION.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    promotion = param.dataArrayString?.get(0) ?: ""
                )
            )
        }
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_CHALLENGE.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    challenge = param.dataArrayString?.get(0) ?: ""
                )
            )
        }
        // Latitude and longitude come from indexes 0 and 1, falling back to
        // AppConstants.DEFAULT_LOCATION when the list is null. Title is index 2 and address is
        // index 3.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_LOCATION.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    location = ChatRequest.LocationMessageParam(
                        lat = param.dataArrayString?.get(0)?.toDouble() ?: AppConstants.DEFAULT_LOCATION.latitude,
                        lon = param.dataArrayString?.get(1)?.toDouble() ?: AppConstants.DEFAULT_LOCATION.longitude,
                        title = param.dataArrayString?.get(2) ?: "",
                        address = param.dataArrayString?.get(3) ?: ""
                    )
                )
            )
        }
        // For file, the layout is type, path, name, size at indexes 0 to 3. Size is parsed with
        // toLong() and becomes 0 when the list is null.
        param.code == ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
            ChatRequest.CreateNewMessageParam(
                target_id = param._id,
                content_type = ChatDefines.TypeChatRequestMessageDefinition.STR_SEND_ATTACHMENT_FILE.type,
                target_type = param.target_type,
                content = "",
                attachment = ChatRequest.AttachmentParam(
                    docs = ChatRequest.DocsMessageParam(
                        type = param.dataArrayString?.get(0) ?: "",
                        path = param.dataArrayString?.get(1) ?: "",
                        name = param.dataArrayString?.get(2) ?: "",
                        size = param.dataArrayString?.get(3)?.toLong() ?: 0
                    )
                )
            )
        }
        else -> null
    }
    // Callers must pass one of the codes handled above. Any other code throws here, before
    // anything is logged or sent.
    if (request == null) {
        throw UninitializedPropertyAccessException("lateinit property request has not been initialized")
    }
    // Attaches the parsed tmpMessage ChatData and its isNormalChat flag, then hands the finished
    // request to callApiShareMessage.
    request.let {
        Log.d("MainChat", "handleInitShareMessage 2 " + param.tmpMessage)
        val data = Gson().fromJson(param.tmpMessage, ChatData::class.java)
        // localId is the decimal text of requestCode, for example 7 becomes "7", or null when
        // requestCode is null. This differs from handleInitNewMessageRequestServer, which uses the
        // temp message's chat_id.
        it.localId = param.requestCode?.toString() ?: null
        it.chatData = data
        it.isNormal = data.isNormalChat
        Log.d("MainChat", "handleInitShareMessage " + Gson().toJson(it))
        this.callApiShareMessage(it)
    }
}
