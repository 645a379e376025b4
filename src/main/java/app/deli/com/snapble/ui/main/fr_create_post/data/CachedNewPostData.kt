/*
 * Holds a post being composed: its text, its media items, its audience and comment settings, and
 * an optional event. Both settings use AudienceData. Only type has no default, so each instance
 * must be given one.
 */
package app.deli.com.snapble.ui.main.fr_create_post.data

import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.util.constants.AppConstants

data class CachedNewPostData(
    var content: String? = null,
    var arrMedia: MutableList<CreatePostData> = mutableListOf(),
    var audienceData: AudienceData? = null,
    var postComment: AudienceData? = null,
    var event: EventData? = null,
    var type: AppConstants.TypeUploadApi
)
