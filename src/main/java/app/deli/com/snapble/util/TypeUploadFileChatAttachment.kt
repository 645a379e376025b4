package app.deli.com.snapble.util

/**
 * Upload state of a chat message's attachment, stored in ChatData.status as the ordinal.
 */
enum class TypeUploadFileChatAttachment {
    UPLOADING,
    SUCCESSFULLY
}
