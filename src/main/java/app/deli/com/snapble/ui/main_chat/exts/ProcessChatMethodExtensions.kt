/*
 * Routes chat actions that reach MainRoomChatActivity as a numeric result code plus a Bundle to
 * the matching activity call. Codes are compared against ordinals of CodeChatDefinition, and
 * Bundle keys are the names of KeyChatDefinition constants, so the sender and this code must share
 * those enums unchanged. Some actions act directly: they create, edit or delete a message, or open
 * a screen. Others only store an upload type in the shared AppConstants state, which later actions
 * read. CODE_SEND_SAVE_DATA_TO_DB carries a nested type code and dispatches again on it, either
 * uploading a media file first or creating the message straight away.
 */
package app.deli.com.snapble.ui.main_chat.exts

import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.main.data.FileData
import app.deli.com.snapble.ui.main.share_chat.view.ShareChatFragment
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.CodeChatDefinition
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines.KeyChatDefinition
import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.FileUtils
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import java.io.File

/**
 * Extension on the chat activity, so every call below goes to that activity's own members. The
 * result code is an Int, and each branch matches it against an enum ordinal. Reordering the
 * CodeChatDefinition constants would therefore change which branch runs.
 */
fun MainRoomChatActivity.processHandleChatActions(param: CoreNavigationActivity.InputMainParam) {
    val chatCode = param.resultCode
    // Records the latest action in ChatManagerFragment.lastRequestActionChat, except for the
    // show-manager, hide-manager and hide-keyboard codes, which would otherwise overwrite the last
    // real action. A null resultCode fails all three comparisons and reaches the non-null
    // assertion, which throws.
    if (chatCode != CodeChatDefinition.CODE_DETECT_SHOW_CHAT_MANAGER.ordinal) {
        if (chatCode != CodeChatDefinition.CODE_DETECT_HIDE_CHAT_MANAGER.ordinal) {
            if (chatCode != CodeChatDefinition.CODE_DETECT_HIDE_KEYBOARD.ordinal) {
                ChatManagerFragment.lastRequestActionChat = chatCode!!
            }
        }
    }
    // A code that matches no branch is ignored after the bookkeeping above.
    when (param.resultCode) {
        CodeChatDefinition.CODE_SEND_ATTACHMENT_QUOTE.ordinal -> {
            // The message text is read from the KEY_CHAT_TYPE slot as a String. The payload
            // arrives as compressed bytes and is decompressed before use. Text and quote must both
            // be present, or nothing is sent.
            val messageText = param.resultData?.getString(KeyChatDefinition.KEY_CHAT_TYPE.name)
            val quoteData = param.resultData?.getString(KeyChatDefinition.KEY_CHAT_ATTACHMENT_QUOTE.name)
            val bytesZip = param.resultData?.getByteArray(KeyChatDefinition.KEY_CHAT_DATA.name)
            if (messageText != null && quoteData != null) {
                val data = CommonStringUtils.decompress(bytesZip)
                requestCreateMessage(messageText, param.resultCode, quoteData, data)
            }
        }
        CodeChatDefinition.CODE_SEND_TEXT.ordinal -> {
            // Same as the quote case without the quote; the decompressed payload is passed as
            // tmpMessage.
            val messageText = param.resultData?.getString(KeyChatDefinition.KEY_CHAT_TYPE.name)
            val bytesZip = param.resultData?.getByteArray(KeyChatDefinition.KEY_CHAT_DATA.name)
            if (messageText != null) {
                val data = CommonStringUtils.decompress(bytesZip)
                requestCreateMessage(messageText, param.resultCode, tmpMessage = data)
            }
        }
        CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
            // Reads the current upload type instead of setting it, so the camera opens only if an
            // earlier step already set PHOTO_ATTACHMENT_CHAT. Any other type makes this code a
            // no-op.
            when (AppConstants.currentTypeUpload) {
                AppConstants.TypeUploadApi.PHOTO_ATTACHMENT_CHAT -> vOpenCameraForUploadImageUser("ChatManagerFragment")
                else -> {
                }
            }
        }
        CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
            // Same gating as photo, but it requires VIDEO_ATTACHMENT_CHAT; the same camera helper
            // is called with the same tag.
            when (AppConstants.currentTypeUpload) {
                AppConstants.TypeUploadApi.VIDEO_ATTACHMENT_CHAT -> vOpenCameraForUploadImageUser("ChatManagerFragment")
                else -> {
                }
            }
        }
        // These attachment codes only store the upload type in shared state for a later step to
        // read; they send nothing themselves.
        CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.AUDIO_ATTACHMENT_CHAT)
        CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.SHARE_EVENT_ATTACHMENT_CHAT)
        // Besides storing the share-post type, this one opens ShareChatFragment, with lastTag
        // passed as the fragment currently shown.
        CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
            AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.SHARE_POST_ATTACHMENT_CHAT)
            openFragmentByTag(lastTag, ShareChatFragment.TAG)
        }
        CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.SHARE_PARTNER_ATTACHMENT_CHAT)
        CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.SHARE_MEMBER_ATTACHMENT_CHAT)
        CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.SHARE_CONTACT_ATTACHMENT_CHAT)
        CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.SHARE_PROMOTION_ATTACHMENT_CHAT)
        CodeChatDefinition.CODE_SEND_CLEAR_CHAT.ordinal -> {
            // Inside the callback, the conversation object is reset first and then the stored
            // reference is cleared, so later reads of the main conversation get null.
            AppConstants.getMainConversationObj {
                it.reset()
                AppConstants.updateMainConversation(null)
            }
        }
        CodeChatDefinition.CODE_SEND_REMOVE_MESSAGE.ordinal -> {
            // Deletion happens only when a message id is present; otherwise the action is dropped.
            val messageID = param.resultData?.getString(KeyChatDefinition.KEY_CHAT_MESSAGE_ID.name)
            messageID?.also { callApiDeleteMessage(it) }
        }
        CodeChatDefinition.CODE_SEND_EDIT_MESSAGE.ordinal -> {
            val messageID = param.resultData?.getString(KeyChatDefinition.KEY_CHAT_MESSAGE_ID.name)
            val messageText = param.resultData?.getString(KeyChatDefinition.KEY_CHAT_EDIT_MESSAGE.name)
            // Both the id and the new text are required. If either is missing, no edit request is
            // made.
            if (messageID != null && messageText != null) {
                callApiEditMessage(
                    messageID,
                    messageText
                )
            }
        }
        CodeChatDefinition.CODE_SEND_FORWARD_ATTACHMENT.ordinal -> {
            // Sets the upload type to the member-share type for the forward action.
            AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.SHARE_MEMBER_ATTACHMENT_CHAT)
            val extraBundle = Bundle().apply {
                val forwardData = param.resultData?.getString(
                    KeyChatDefinition.KEY_CHAT_FORWARD_ATTACHMENT.name
                )
                putString(KeyChatDefinition.KEY_CHAT_FORWARD_ATTACHMENT.name, forwardData)
            }
        }
        CodeChatDefinition.CODE_SEND_OPEN_DETAIL_CHAT.ordinal -> {
            // Bundle.getInt returns 0 for a missing key, so a bundle without KEY_CHAT_TYPE takes
            // the 0 branch. A null resultData gives null, which falls to else.
            val reqType = param.resultData?.getInt(
                KeyChatDefinition.KEY_CHAT_TYPE.name
            )
            when (reqType) {
                0 -> {
                    val bundle = Bundle().apply {
                        putByteArray(
                            KeyChatDefinition.KEY_CHAT_DATA.name,
                            param.resultData!!.getByteArray(KeyChatDefinition.KEY_CHAT_DATA.name)
                        )
                    }
                }
                // The payload is decompressed, and a null result becomes an empty string.
                // vOnClickedBack runs before the explore-merchant fragment is opened with that
                // string. The non-null assertion throws if resultData is absent.
                2 -> {
                    val dataString = CommonStringUtils.decompress(
                        param.resultData!!.getByteArray(KeyChatDefinition.KEY_CHAT_DATA.name)
                    ) ?: ""
                    vOnClickedBack()
                    vOpenExploreMerchantFragment(dataString)
                }
                else -> {
                    val extraBundle = Bundle().apply {
                        putString(
                            KeyChatDefinition.KEY_CHAT_UUID.name,
                            param.resultData?.getString(KeyChatDefinition.KEY_CHAT_UUID.name)
                        )
                    }

                }
            }
        }
        CodeChatDefinition.CODE_SEND_SAVE_DATA_TO_DB.ordinal -> {
            // The type here is a second CodeChatDefinition ordinal naming the kind of content to
            // save. The data is the decompressed message JSON. The param request describes the
            // content: FileData JSON for files, and a URL or path for media.
            val type = param.resultData?.getInt(KeyChatDefinition.KEY_CHAT_TYPE.name)
            val bytesZip = param.resultData?.getByteArray(KeyChatDefinition.KEY_CHAT_DATA.name)
            val data = CommonStringUtils.decompress(bytesZip)
            val paramRequest = param.resultData?.getString(KeyChatDefinition.KEY_CHAT_PARAM_REQUEST_DATA.name)
            CommonUtils.printDebug(arrayOf("data=$data", "paramRequest=$paramRequest", "typeRequest=$type"), "CODE_SEND_SAVE_DATA_TO_DB")
            when (type) {
                CodeChatDefinition.CODE_SEND_ATTACHMENT_FILE.ordinal -> {
                    Log.d("UPLOAD_FILE", "CODE_SEND_ATTACHMENT_FILE 1 $paramRequest")
                    // Parses the param request into FileData. Gson returns null for null input,
                    // and the also block then skips the whole branch.
                    val fileD = Gson().fromJson(paramRequest, FileData::class.java)

                    fileD?.also { f ->
                        val filePathString = f.filePath ?: ""
                        val fileAttachment = File(filePathString)
                        // validLimitUploadMedia returns an error text or null. also returns that
                        // non-null text, so the elvis block is skipped. Only a null result reaches
                        // the lambda, which is then invoked to start the upload. Exactly one of
                        // the two paths runs.
                        validLimitUploadMedia(fileAttachment)?.also { erLimitUpload ->
                            vCreateMessageState(Gson().fromJson(data, ChatData::class.java).chat_id, 6)
                            Toast.makeText(applicationContext, erLimitUpload, Toast.LENGTH_SHORT).show()
                        } ?: {
                            callApiUploadFileChatAttachmentFile(fileAttachment, data)
                        }.invoke()
                    }
                }
                CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal,
                CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal,
                CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                    // With no param request, nothing happens for these three types. A web URL is
                    // sent directly as the message content without any upload.
                    paramRequest?.also {
                        if (AppConstants.isWebUrlLink(it)) {
                            requestCreateMessage(paramRequest, type, tmpMessage = data)
                        } else {
                            // file image, video, audio
                            val fileAttachment = if (it.startsWith("content")) {
                                File(FileUtils.getPath(this, Uri.parse(it)))
                            } else {
                                File(it)
                            }
                            // Each media type runs the same size check and then calls its own
                            // upload API. Only the upload call differs between the three branches.
                            when (type) {
                                CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTO.ordinal -> {
                                    Log.d("TEST", "CODE_SEND_ATTACHMENT_PHOTO ${fileAttachment.path}")
                                    // Here the toast is shown before the state update, the reverse
                                    // of the file branch; both happen on the error path.
                                    validLimitUploadMedia(fileAttachment)?.also { erLimitUpload ->
                                        Toast.makeText(applicationContext, erLimitUpload, Toast.LENGTH_SHORT).show()
                                        vCreateMessageState(Gson().fromJson(data, ChatData::class.java).chat_id, 6)
                                    } ?: {
                                        callApiUploadFileChatAttachmentPhoto(fileAttachment, data)
                                    }.invoke()
                                }
                                CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal -> {
                                    Log.d("TEST", "CODE_SEND_ATTACHMENT_VIDEO 1 ${fileAttachment.path}")
                                    Log.d("TEST", "CODE_SEND_ATTACHMENT_VIDEO 2 ${it}")
                                    // Video uses the same check-then-upload path, with
                                    // callApiUploadFileChatAttachmentVideo on success.
                                    validLimitUploadMedia(fileAttachment)?.also { erLimitUpload ->
                                        Toast.makeText(applicationContext, erLimitUpload, Toast.LENGTH_SHORT).show()
                                        vCreateMessageState(Gson().fromJson(data, ChatData::class.java).chat_id, 6)
                                    } ?: {
                                        callApiUploadFileChatAttachmentVideo(fileAttachment, data)
                                    }.invoke()
                                }
                                CodeChatDefinition.CODE_SEND_ATTACHMENT_AUDIO.ordinal -> {
                                    Log.d("TEST", "CODE_SEND_ATTACHMENT_VIDEO 1 ${fileAttachment.path}")
                                    Log.d("TEST", "CODE_SEND_ATTACHMENT_VIDEO 2 ${it}")
                                    // Audio uses the same check-then-upload path, with
                                    // callApiUploadFileChatAttachmentAudio on success.
                                    validLimitUploadMedia(fileAttachment)?.also { erLimitUpload ->
                                        Toast.makeText(applicationContext, erLimitUpload, Toast.LENGTH_SHORT).show()
                                        vCreateMessageState(Gson().fromJson(data, ChatData::class.java).chat_id, 6)
                                    } ?: {
                                        callApiUploadFileChatAttachmentAudio(fileAttachment, data)
                                    }.invoke()
                                }
                            }
                        }
                    }
                }
                // The remaining types need no upload. The param request is passed unchanged as
                // message content together with the type's own code and the decompressed data. A
                // type not listed in this inner when saves nothing.
                CodeChatDefinition.CODE_SEND_STICKER.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_STICKER.ordinal, tmpMessage = data)
                }
                CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_CHALLENGE.ordinal, tmpMessage = data)
                }
                // Multi-photo content is sent through requestCreateMessage like the other non-file
                // types, with no size check here.
                CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTOS.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_PHOTOS.ordinal, tmpMessage = data)
                }
                CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_LOCATION.ordinal, tmpMessage = data)
                }
                CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_CONTACT.ordinal, tmpMessage = data)
                }
                // Partner, member, event, post and promotion shares follow the same direct path as
                // sticker, using the code of their own case.
                CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_PARTNER.ordinal, tmpMessage = data)
                }
                CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_MEMBER.ordinal, tmpMessage = data)
                }
                CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_EVENT.ordinal, tmpMessage = data)
                }
                CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal, tmpMessage = data)
                }
                // Last listed type; like the others, it forwards the param request and data
                // unchanged.
                CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal -> {
                    requestCreateMessage(paramRequest, CodeChatDefinition.CODE_SEND_ATTACHMENT_PROMOTION.ordinal, tmpMessage = data)
                }
            }
        }
    }
}
