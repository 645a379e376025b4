/*
 * Routes each finished network call to a view callback. It picks the branch by the endpoint name
 * passed as method and casts the response to that endpoint's type. When options is a String, it
 * acts as an id: it chooses between the comment and reply paths, and through getKeyLocalSpecialId
 * it names the local slot that updateCurrentLocal fills before the view is refreshed. Any name not
 * matched here falls through to the base presenter's executeResponse.
 */
package app.deli.com.snapble.ui.main.new_detail_post.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.FollowResponse
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListReplyResponse
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.data.network.response.detail.ListDetailPostResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonResponse
import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.CommonReactDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ReactPostDataResponse
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.RelatedPostResponse
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Generic over view and contract types so subclasses share this dispatch; because every callback
 * goes through getView()?., a detached view means the response is dropped without error.
 */
open class CoreNewDetailPostPresenter<V : IFrgCoreNewDetailPost, I : ICoreNewDetailPostContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    ICoreNewDetailPostPresenter<V, I> {
    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // Branches match the method string exactly, so a name with any other spelling reaches the
        // super call at the end.
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT" -> {
                // This branch uses a plain cast, so a response of another type throws
                // ClassCastException, whereas the as? branches below just do nothing.
                val res = (response as ListCommentResponse)
                res.data?.let { data ->
                    val stringOptions = options as? String
                    // Without a String option neither pagination nor the list reaches the view.
                    stringOptions?.let {
                        data.pagination?.let { pagination ->
                            getView()?.vRefreshPagination(
                                method,
                                pagination
                            )
                        }
                        // The list is stored under a key built from the endpoint and the option
                        // id, then handed to the view with that same id.
                        data.listComment?.let { list ->
                            updateCurrentLocal(
                                getKeyLocalSpecialId(method, stringOptions),
                                list
                            )
                            getView()?.vRefreshGeneralData(method, list, stringOptions)
                        }
                    }
                }
            }
            "ENDPOINT_SERVER_POST_NEW_COMMENT" -> {
                (response as? CreateCommentResponse)?.data?.also {
                    val stringOptions = options as? String
                    // A null option means a top-level comment; a String option is the parent id,
                    // and the created item is rebuilt as a ReplyData whose author is the current
                    // user taken from AppConstants.
                    if (stringOptions == null) {
                        getView()?.vCreateCommentSuccess(it)
                    } else getView()?.vCreateReplySuccess(
                        ReplyData(
                            it.uuid, TargetData(
                                AppConstants.currentUserUUID,
                                AppConstants.currentUserName,
                                AppConstants.currentUserAvatar
                            ), it.description, it.date_created, date_edited = it.date_edited
                        )
                        , stringOptions
                    )
                }
            }
            "ENDPOINT_SERVER_GET_ALL_REACT_POST" -> {
                (response as ReactPostDataResponse).data?.list?.let { list ->
                    val stringOptions = options as? String
                    stringOptions?.let {
                        // Reaction lists are forwarded only when an option id is present and are
                        // never cached.
                        getView()?.vRefreshGeneralData(method, list, stringOptions)
                    }

                }
            }
            "ENDPOINT_SERVER_LIST_VOTE" -> (response as? EventResponse)?.also {
                getView()?.vRefreshApiResponse(method, it)
            }
            "ENDPOINT_SERVER_GET_POST_DETAIL" -> (response as? PostDetailDataResponse)?.also {
                getView()?.vGetDataPostDetailSuccess(it)
            }
            "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT_OF_REPLY" -> (response as? ListReplyResponse)?.also {
                it.data?.listReply?.let { list ->
                    if (options != null) {
                        // Here options is cast with as, so a non-null value that is not a String
                        // throws instead of being ignored.
                        getView()?.vRefreshGeneralData(method, list, options as String)
                    }
                }
            }
            "ENDPOINT_SERVER_POST_EDIT_COMMENT" -> (response as? EditCommentResponse)?.also {
                it.data?.also { data ->
                    val stringOptions = options as? String
                    // Same rule as creation: a null option edits a top-level comment, a String
                    // option edits a reply under that id.
                    if (stringOptions == null) {
                        getView()?.vEditCommentSuccess(data)
                    } else getView()?.vEditReplySuccess(data, stringOptions)
                }
            }

            "ENDPOINT_SERVER_POST_DELETE_COMMENT" -> (response as? DeleteCommentResponse)?.also {
                // Every successful delete calls both callbacks, the reply one first with a
                // possibly null id, so the view must work out which one applies.
                it.data?.also { data ->
                    getView()?.vDeleteReplySuccess(data, options as? String)
                    getView()?.vDeleteCommentSuccess(data)
                }
            }

            "ENDPOINT_SERVER_FOLLOW_USER" -> {
                (response as? FollowResponse)?.also {
                    it.data?.also { data ->
                        getView()?.vRefreshApiResponse(method, data)
                    }
                }
            }
            "ENDPOINT_SERVER_GET_LIST_COMMON_REACT" -> (response as? CommonReactDataResponse)?.also {
                it.data?.also { data ->
                    getView()?.vRefreshGeneralData(method, data.reactList)
                }
            }
            "ENDPOINT_SERVER_GET_RELATED_POST" -> (response as? RelatedPostResponse)?.also { response1 ->
                response1.data?.also {
                    // Unlike the comment list, the option may be null here, and the key is still
                    // built and used.
                    val stringOptions = options as? String
                    val key = getKeyLocalSpecialId(method, stringOptions)
                    // Pagination is reported under the computed key, not under the endpoint name
                    // as in the comment list branch.
                    it.pagination?.let { pagination ->
                        getView()?.vRefreshPagination(key, pagination)
                    }
                    // The list is cached and sent to the view even when pagination is missing.
                    updateCurrentLocal(key, it.list)
                    getView()?.vRefreshGeneralData(method, it.list)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL" -> {
                (response as ListDetailPostResponse)?.data?.list?.also {
                    (options as? String)?.also { stringOptions ->
                        updateCurrentLocal(
                            getKeyLocalSpecialId(method, stringOptions)
                            , it
                        )
                        // Cached and refreshed in the same order as comment lists, but no
                        // pagination is reported for this endpoint.
                        getView()?.vRefreshGeneralData(method, it, stringOptions)
                    }
                }
            }

            "ENDPOINT_SERVER_GET_TYPE_REACT_POST" -> {
                (response as ReactPostDataResponse).data?.list?.also {
                    (options as? String)?.also { stringOptions ->
                        getView()?.vRefreshGeneralData(method, it, stringOptions)
                    }
                }
            }
            "ENDPOINT_SERVER_GET_REPORT_POST_DETAIL" -> (response as? ReportReasonResponse)?.also {
                // This inner it shadows the response, and the view is refreshed only when the
                // reason list is non-null.
                it.data?.also {
                    it.list?.let { list ->
                        getView()?.vRefreshGeneralData(method, list)
                    }
                }
            }

            "ENDPOINT_SERVER_POST_UNFOLLOW",
            "ENDPOINT_SERVER_POST_CANCEL_REQUEST_FOLLOW" ->
                (response as? CoreResponse)?.also {
                    // Unfollow and cancel-request share one handler that passes the whole response
                    // on with its endpoint name.
                    getView()?.vRefreshApiResponse(method, it)
                }
            "ENDPOINT_SERVER_DELETE_POST",
            "ENDPOINT_SERVER_POST_REPORT_POST_DETAIL",
            "ENDPOINT_SERVER_POST_HIDE_POST_DETAIL",
            "ENDPOINT_SERVER_POST_ON_OFF_NOTI" ->
                (response as? CoreResponse)?.also {
                    // These actions only signal success by endpoint name; once the type check
                    // passes, the response body is not read.
                    getView()?.vOnCallApiSuccess(method)
                }
            "ENDPOINT_SERVER_POST_REACT_FOR_POST" ->
                getView()?.vOnCallApiSuccess(method)
            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }

}
