/*
 * Declares the callbacks a screen implements to receive event detail results, on top of ICoreView.
 * Each method hands over one already-parsed response object. The reply methods also carry the id
 * of the comment the reply belongs to, so the implementation can find that thread among the items
 * it shows. Nothing here fixes the order in which the calls arrive.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventBlogData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventContentData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetail
import app.deli.com.snapble.data.network.response.explore_event_detail.EventJoinedData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventLocationData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventPostsData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventRankingResponseData
import app.deli.com.snapble.data.network.response.explore_event_detail.EventVotingData
import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventGalleryData
import app.deli.com.snapble.data.network.response.explore_event_detail.ListEventSuggestionData
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailData

interface IExploreEventView : ICoreView {
    fun vGetEventDetailSuccess(data: EventDetail)
    /**
     * commentId comes alongside the list to identify the comment whose replies were fetched.
     */
    fun vGetEventListReplySuccess(data: List<ReplyData>, commentId: String)
    fun vGetEventContentSuccess(data: EventContentData)
    fun vGetEventPostsSuccess(data: EventPostsData)
    fun vGetEventLocationSuccess(data: EventLocationData)
    fun vGetEventJoinedSuccess(data: EventJoinedData)
    fun vGetEventBlogSuccess(data: EventBlogData)
    fun vGetEventSuggestionSuccess(data: ListEventSuggestionData)
    fun vGetEventListCommentSuccess(data: List<CommentData>)
    fun vGetEventListVotingSuccess(data: EventVotingData)
    fun vGetEventGallerySuccess(data: ListEventGalleryData)
    fun vGetEventRankingSuccess(data: EventRankingResponseData)
    fun vGetEventBlogDetailSuccess(data: PartnerBlogDetailData)
    fun vGetEventListBlogSuggestionSuccess(data: EventBlogData)

    /**
     * Posting returns only the single created comment or reply, not a refreshed list, so the
     * implementation updates what it already shows from that one item.
     */
    fun vPostEventCommentSuccess(data: CommentData)
    fun vPostEventReplySuccess(data: ReplyData, commentId: String)

    fun vEditEventCommentSuccess(data: CommentData)
    /**
     * Editing or deleting a reply delivers a CommentData, not the ReplyData that posting gives,
     * together with the parent commentId.
     */
    fun vEditEventReplySuccess(data: CommentData, commentId: String)

    fun vDeleteEventCommentSuccess(data: CommentData)
    fun vDeleteEventReplySuccess(data: CommentData, commentId: String)
}
