/*
 * A closed set of button states that CustomButtonChallenge reports through its state and callback
 * lambdas. Each state is a singleton object, so a when over them can cover every case.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.custom

sealed class StatusChallengeButton {
    object StatusNotAccept : StatusChallengeButton()

    object StatusAccepted : StatusChallengeButton()

    object StatusClaimReward : StatusChallengeButton()

    object StatusClaimed : StatusChallengeButton()

    object StatusComingSoon : StatusChallengeButton()

    object StatusChallengeClosed : StatusChallengeButton()

    object StatusCloser : StatusChallengeButton()

    object StatusFinish : StatusChallengeButton()
}
