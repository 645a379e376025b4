/*
 * Holds one optional value per attachment slot; every field defaults to null, so callers set only
 * what applies, and event and deal share one type.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.data

import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData

data class ExploreAttachmentData(
    val event: EventData? = null,
    val deal: EventData? = null,
    val challenge: ChallengeData? = null,
    val sticker: StickerData? = null
)
