/*
 * Opens the registration screen from the challenge detail, passing false and the
 * FrgChallengeDetail tag.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

internal class OpenRegisterAction(
        private val detail: FrgChallengeDetail
) : () -> Unit {

    override fun invoke() {
        detail.vOpenRegister(false, "FrgChallengeDetail")
    }
}
