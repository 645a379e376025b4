/*
 * Reads a Firebase Dynamic Link from the activity's launch intent and opens the screen named by
 * the link's "type" query parameter: a partner, a user profile or registration, a post, a
 * promotion, an event or a challenge. Each branch reads its own id parameter from the link, logs
 * it, and passes the navigation to processOpenLocal. processOpenLocal clears all pending work on
 * delayOpeningPush before running that navigation. After any successful lookup the intent's data
 * and extras are cleared, and a failed lookup is only logged.
 */
package app.deli.com.snapble.ui.main.act_main.main_extensions

import android.os.Bundle

import app.deli.com.snapble.ui.main.act_main.view.MainActivity

import com.github.dhl.linkablelog.Log
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Passing null to removeCallbacksAndMessages drops every queued callback and message, not just
 * matching ones. doit runs only after that, so earlier queued work on delayOpeningPush cannot also
 * fire once the deep-link screen has opened.
 */
fun MainActivity.processOpenLocal(doit: () -> Unit) {
    delayOpeningPush.removeCallbacksAndMessages(null)
    doit()
}

fun MainActivity.generateFirebaseDynamicLink() {
    // The lookup is asynchronous. Passing the activity as the first listener argument scopes both
    // listeners to its lifecycle.
    FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                if (pendingDynamicLinkData != null) {
                    val mDeepLink = pendingDynamicLinkData.link
                    Log.d("TEST", "initFirebaseDynamicLink " + mDeepLink)
                    // Inside apply, getQueryParameter reads from the link Uri. If the type is
                    // missing or matches none of the branches, nothing opens.
                    mDeepLink?.apply {

                        when (getQueryParameter("type")) {

                            "partner" -> {
                                val partnerId = getQueryParameter("partnerId")
                                Log.d("TEST", "initFirebaseDynamicLink type=partner " + partnerId)
                                processOpenLocal {
                                    // A missing or blank id skips navigation, but the pending work
                                    // on delayOpeningPush has already been removed by then.
                                    if (!partnerId.isNullOrBlank())
                                        vOpenExploreMerchantFragment(partnerId)
                                }
                            }

                            "user" -> {
                                val userId = getQueryParameter("userId")
                                Log.d("TEST", "initFirebaseDynamicLink type=user " + userId)
                                processOpenLocal {
                                    if (!userId.isNullOrBlank())
                                        // A logged-in user goes to the profile for userId.
                                        // Otherwise the phone parameter decides whether
                                        // registration opens, and a blank phone opens nothing.
                                        if (presenter.prCheckUserLogined())
                                            vOpenProfileOtherScreen(
                                                lastTag,
                                                userId)
                                        else {
                                            val phone = getQueryParameter("phone")
                                            Log.d("TEST",
                                                "initFirebaseDynamicLink type=user " + phone)
                                            if (!phone.isNullOrBlank())
                                                vOpenRegister(false, phone)
                                        }
                                }
                            }
                            "post" -> {
                                val postId = getQueryParameter("postId")
                                Log.d("TEST", "initFirebaseDynamicLink type=post " + postId)
                                processOpenLocal {
                                    if (!postId.isNullOrBlank())
                                        vOpenDetailPostFragment(postId)
                                }
                            }
                            "promotion" -> {
                                val promotionId = getQueryParameter("promotionId")
                                Log.d("TEST",
                                    "initFirebaseDynamicLink type=promotion " + promotionId)
                                processOpenLocal {
                                    if (!promotionId.isNullOrBlank())
                                        vOpenExploreDealDetail(promotionId)
                                }
                            }
                            "event" -> {
                                val eventId = getQueryParameter("eventId")
                                Log.d("TEST",
                                    "initFirebaseDynamicLink type=event " + eventId)
                                processOpenLocal {
                                    if (!eventId.isNullOrBlank())
                                        vOpenExploreEventFragment(eventId)
                                }
                            }
                            "challenge" -> {
                                val challengeId = getQueryParameter("challengeId")
                                Log.d("TEST",
                                    "initFirebaseDynamicLink type=challenge " + challengeId)
                                processOpenLocal {
                                    if (!challengeId.isNullOrBlank())
                                        vOpenChallengeFromExplore(challengeId)
                                }
                            }
                        }
                    }
                }
                // This runs even when no link data was found, but not on failure. A later lookup
                // on the same intent then has no link data or extras left to resolve.
                intent.data = null
                intent.replaceExtras(Bundle())
            }
            .addOnFailureListener(this) { e ->
                Log.d("TEST", "initFirebaseDynamicLink:onFailure " + e)
            }
}
