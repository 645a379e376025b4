package app.deli.com.snapble.ui.main.frg_challenge_detail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.AppHost
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main.SeedLogin
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.ui.main.explore.Screens
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment
import app.deli.com.snapble.util.constants.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class FrgChallengeDetailTest {

    @Test
    fun challengeShows() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenChallengeFromExplore("ch1")
        Screens.showing<FrgChallengeDetail>(main, "Concert fan")
    }

    /** The Winners tab of a challenge with winners shows a row per winner with the server's result; its accept button,
     *  for a user who hasn't accepted, leads through the sheets to the user joining the challenge. */
    @Test
    fun winnersShow() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenChallengeFromExplore("ch2")
        val f = Screens.showing<FrgChallengeDetail>(main, "Winners")
        AppHost.settle()
        Screens.tapTab(f, "Winners")
        val winners = JsonParser.parseString(SeedLogin.server("/challenge/winner/ch2/num_vote")).asJsonObject["data"].asJsonObject["theirs"].asJsonArray.map { it.asJsonObject }
        check(winners.isNotEmpty())
        for (w in winners) {
            val name = w["member"].asJsonObject["name"].asString
            val row = AppHost.waitFor { AppHost.all(f.requireView()).firstOrNull { it.id == R.id.tvctFrgChalDelWinnerChildUserName && it.isShown && name in AppHost.texts(it, shown = true) }?.parent as? View }
            assertEquals("${w["result"].asInt} ${main.getString(R.string.lb_voted)}", row.findViewById<TextView>(R.id.tvFrgChalDelWinnerChildTime).text.toString())
        }
        AppHost.settle()
        AppHost.show(main, "challenge_winners")
        val accept = AppHost.all(f.requireView()).first { it.id == R.id.btnFrgChalDetAccept && it.isShown && AppHost.all(it.parent as View).any { v -> v.id == R.id.rcvChalDetWinnerList } }
        accept.findViewById<View>(R.id.btnChild).performClick()
        val conditions = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnAction3) != null } }
        conditions.findViewById<View>(R.id.cipAction1).performClick()
        val confirm = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== conditions } }
        confirm.findViewById<View>(R.id.cipAction1).findViewById<View>(R.id.ibItemProfile2).performClick()
        AppHost.waitFor { SeedLogin.server("/challenge/detail/ch2").takeIf { "\"is_joined\":1" in it } }
    }

    /** On the Discussion tab a signed-in user sends a comment and replies to it from its row, which shows the reply; a second
     *  user opening the tab sees the comment and, from its replies link, the reply. */
    @Test
    fun commentAndReply() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenChallengeFromExplore("ch1")
        val f = Screens.showing<FrgChallengeDetail>(main, "Concert fan")
        AppHost.settle()
        Screens.tapTab(f, "Discussion")
        val input = AppHost.waitFor { f.requireView().findViewById<View>(R.id.csInputChallenge)?.takeIf { it.isShown } }
        input.findViewById<EditText>(R.id.edtSendCommentC).setText("Does a share count too?")
        input.findViewById<View>(R.id.imvSendCommentC).performClick()
        AppHost.waitFor { SeedLogin.server("/comment/list/challenge/ch1").takeIf { "Does a share count too?" in it } }
        val reply = AppHost.waitFor { f.requireView().findViewById<View>(R.id.tvFrgChalDetDiscReply)?.takeIf { it.isShown } }
        AppHost.settle()
        reply.performClick()
        AppHost.settle()
        input.findViewById<EditText>(R.id.edtSendCommentC).setText("Yes, shares count")
        input.findViewById<View>(R.id.imvSendCommentC).performClick()
        Screens.showing<FrgChallengeDetail>(main, "Yes, shares count")

        val other = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        other.vOpenChallengeFromExplore("ch1")
        val g = Screens.showing<FrgChallengeDetail>(other, "Concert fan")
        AppHost.settle()
        Screens.tapTab(g, "Discussion")
        Screens.showing<FrgChallengeDetail>(other, "Does a share count too?")
        AppHost.waitFor { g.requireView().findViewById<View>(R.id.tvFrgChalDetDiscNumReply)?.takeIf { it.isShown } }.performClick()
        Screens.showing<FrgChallengeDetail>(other, "Yes, shares count")
    }

    /** A new user accepts "Coffee lover" (conditions sheet, then the confirm sheet), does its one step from the step's
     *  button (follows the cafe on the partner page it opens), comes back and claims the reward; the Ranking tab then lists the user. */
    @Test
    fun acceptDoTheStepAndClaim() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        main.vOpenChallengeFromExplore("ch4")
        val f = Screens.showing<FrgChallengeDetail>(main, "Coffee lover")
        AppHost.settle()
        val accept = f.requireView().findViewById<View>(R.id.btnFrgChalDetAccept)
        accept.findViewById<View>(R.id.btnChild).performClick()
        val conditions = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnAction3) != null } }
        AppHost.show(conditions, "challenge_conditions")
        conditions.findViewById<View>(R.id.cipAction1).performClick()
        val confirm = AppHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== conditions } }
        AppHost.show(confirm, "challenge_confirm")
        confirm.findViewById<View>(R.id.cipAction1).findViewById<View>(R.id.ibItemProfile2).performClick()
        AppHost.waitFor { SeedLogin.server("/challenge/detail/ch4").takeIf { "\"is_joined\":1" in it } }

        val step = Screens.showing<FrgChallengeDetail>(main, "Do it now").let { AppHost.all(f.requireView().findViewById(R.id.rvFrgChalDetContainer)).first { it.id == R.id.btnFrgChalDetAccept && "Do it now" in AppHost.texts(it, shown = true) } }
        AppHost.settle()
        step.findViewById<View>(R.id.btnChild).performClick()
        val partner = Screens.showing<ExploreMerchantFragment>(main, "Riverside Coffee")
        AppHost.settle()
        partner.requireView().findViewById<View>(R.id.btnFollow).findViewById<View>(R.id.btnChild).performClick()
        AppHost.waitFor { SeedLogin.server("/challenge/detail/ch4").takeIf { "\"joined_status\":1" in it } }
        AppHost.settle()
        main.onBackPressed()

        Screens.showing<FrgChallengeDetail>(main, "Claim")
        AppHost.settle()
        accept.findViewById<View>(R.id.btnChild).performClick()
        AppHost.waitFor { SeedLogin.server("/challenge/detail/ch4").takeIf { "\"joined_status\":2" in it } }
        Screens.showing<FrgChallengeDetail>(main, "Reward claimed")
        AppHost.settle()
        Screens.tapTab(f, "Ranking")
        // The user's row on the Ranking tab shows the rank and result the server gives the user.
        val mine = JsonParser.parseString(SeedLogin.server("/challenge/ranking/ch4/1")).asJsonObject["data"].asJsonObject["yours"].asJsonObject
        val name = AppConstants.currentUserName!!
        // (The first row, the rows under it, or the user's own row below them.)
        val names = listOf(R.id.tvctFrgChalDelRankingUserName, R.id.tvctFrgChalDelRankingChildName, R.id.tvctFrgChalDelRankingChildYName)
        val row = AppHost.waitFor { AppHost.all(f.requireView()).firstOrNull { it.id in names && it.isShown && name in AppHost.texts(it) }?.parent as? View }
        AppHost.settle()
        AppHost.show(main, "challenge_ranking")
        assertEquals(listOf("${mine["ranking"].asInt}", name, "${mine["result"].asInt} ${mine["desc_result"].asString}"), AppHost.texts(row).map { it.removeSuffix(". ") })
    }

    /** With three pages of the user's comments, the Discussion tab's see-more link (under the list) is tapped until the
     *  oldest show; the user then long-presses a comment shown before the last tap, picks Edit, changes the text and sends:
     *  the server holds the new text for that comment, which its row shows, the other rows keeping theirs. */
    @Test
    fun editAfterSeeMore() {
        val main = SeedLogin.main(SeedLogin.freshPhone(), "pass1234", register = true)
        repeat(42) { Screens.send("POST", "/comment/challenge/ch3", """{"content":"Tip $it"}""") }
        main.vOpenChallengeFromExplore("ch3")
        val f = Screens.showing<FrgChallengeDetail>(main, "Complete your profile")
        AppHost.settle()
        Screens.tapTab(f, "Discussion")
        fun shown() = AppHost.all(f.requireView()).filter { it.id == R.id.tvFrgChalDelDiscContent && it.isShown }.map { (it as TextView).text.toString() }
        for (oldest in listOf("Tip 2", "Tip 0")) {
            AppHost.waitFor { shown().takeIf { it.isNotEmpty() } }
            AppHost.settle()
            AppHost.waitFor { f.requireView().findViewById<View>(R.id.tvChalDisSeeMore)?.takeIf { it.isShown } }.performClick()
            AppHost.waitFor { shown().takeIf { it.first() == oldest } }
        }
        AppHost.settle()
        val before = shown()
        AppHost.all(f.requireView()).first { it.findViewById<TextView>(R.id.tvFrgChalDelDiscContent)?.text?.toString() == "Tip 2" && it.parent is RecyclerView }.performLongClick()
        AppHost.pickFromPopupMenu(R.id.commentMenuEdit)
        val input = f.requireView().findViewById<View>(R.id.csInputChallenge)
        AppHost.waitFor { input.findViewById<EditText>(R.id.edtSendCommentC).takeIf { it.text.toString() == "Tip 2" } }.setText("Tip 2, edited")
        input.findViewById<View>(R.id.imvSendCommentC).performClick()
        fun server() = (3 downTo 1).flatMap { page -> JsonParser.parseString(SeedLogin.server("/comment/list/challenge/ch3?page=$page")).asJsonObject["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject["content"].asString }.reversed() }
        AppHost.waitFor { server().takeIf { "Tip 2, edited" in it } }
        val edited = { list: List<String> -> list.map { if (it == "Tip 2") "Tip 2, edited" else it } }
        assertEquals(edited((0 until 42).map { "Tip $it" }), server())
        AppHost.settle()
        AppHost.show(main, "challenge_comment_edited")
        assertEquals(edited(before), shown())
    }
}
