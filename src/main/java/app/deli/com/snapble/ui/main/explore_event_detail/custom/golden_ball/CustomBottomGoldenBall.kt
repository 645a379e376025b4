/*
 * Runs three ball views and a submit button as one small state machine. Tapping a ball in Choose
 * moves it to Choosing and locks the others. A caller then records a vote with
 * changeStateGoldenBallByType, which marks that ball AfterChoosing, and once all three balls are
 * AfterChoosing the button turns to Submit. Every state lives in the child views and is read and
 * written through findViewById on each call, so there is no cached copy to keep in sync. Listeners
 * come from onChooseBallClick and handleClickButton and report results through callbacks;
 * changeStateSubmit freezes the bar, refreshDefaultState resets it, and getVoting and
 * setVotingData move votes in and out in gold, silver, bronze order.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.Voting
import app.deli.com.snapble.data.network.response.explore_event_detail.VotingData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_event_detail.custom.CustomButtonChild
import app.deli.com.snapble.ui.main.explore_event_detail.custom.StateSubmitPlayer
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * Only a (Context, AttributeSet) constructor is declared, and the AttributeSet is non-null, so
 * creation must go through a path that supplies attributes, such as layout inflation; all setup
 * runs in init below.
 */
class CustomBottomGoldenBall(
    context: Context,
    attrs: AttributeSet
) :
    CustomView(context, attrs) {
    /**
     * Everything here belongs to the class rather than to an instance.
     */
    companion object {
        private const val KEY_GOLD = "KEY_GOLD"
        private const val KEY_SILVER = "KEY_SILVER"
        private const val KEY_BRONZE = "KEY_BRONZE"
        private const val TAG = "CUSTOM_BOTTOM_GOLDEN_BALL"
        /**
         * Shared by every instance of this view because it sits in the companion, so entries
         * outlive any one view and are removed only through removeCurrentData, which init calls
         * for the three keys.
         */
        private val mapLocal: MutableMap<String, Any> = mutableMapOf()
    }

    init {
        // Inflation must come first: every later step finds its children with findViewById, and
        // before this line those lookups return null, so the ?. calls in refreshDefaultState would
        // silently do nothing.
        FrameLayout.inflate(context, R.layout.custom_item_bottom_menu_golden_ball, this)
        // Puts the button in Disable and every ball in Choose at default size, the same reset a
        // caller can run later.
        refreshDefaultState()
        // Drops entries left in the shared map by any earlier instance, so the three keys start
        // absent each time a view is built.
        removeCurrentData(KEY_GOLD)
        removeCurrentData(KEY_SILVER)
        removeCurrentData(KEY_BRONZE)
    }


    /**
     * AfterChoosing is the state treated as submitted everywhere below: balls in it are kept as
     * they are when others are reset or locked, and onValidateSubmit needs all three balls in it.
     */
    private fun getSubmitKey() = StateChooseBall.AfterChoosing.state

    /**
     * Returns null both when the key was never stored and after removeCurrentData.
     */
    private fun getLocalData(key: String): Any? {
        return mapLocal[key]
    }

    /**
     * A null data leaves any existing entry untouched rather than removing it, so clearing a key
     * takes removeCurrentData.
     */
    private fun updateLocalData(key: String, data: Any?) {
        data?.let {
            mapLocal[key] = it
        }
    }

    private fun removeCurrentData(key: String) {
        mapLocal.remove(key)
    }

    /**
     * Sets the button text size and installs one click listener, replacing any earlier one. A
     * click acts only on the button's currentStateButton at that moment: Cancel undoes the ball
     * being chosen, Submit reports a submit, and any other state, such as Disable, is ignored.
     */
    fun handleClickButton(callBack: (typeState: Int, typeBall: Int) -> Unit) {
        findViewById<CustomButtonChild>(R.id.btnSubmit)?.changeTextSize(R.dimen.default_text_size)
        findViewById<CustomButtonChild>(R.id.btnSubmit)?.setOnClickListener {
            // These three reads only feed the log lines; the branches below re-read each state at
            // the moment they test it.
            val stateBallGold =
                findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState
            Log.d(TAG, "State Ball Gold - $stateBallGold")
            val stateBallSilver =
                findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState
            Log.d(TAG, "State Ball Silver - $stateBallSilver")
            val stateBallBronze =
                findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState
            Log.d(TAG, "State Ball Bronze - $stateBallBronze")
            val stateCurrentSubmit =
                findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton
            // The three Cancel checks are not exclusive, and each reads whatever state the earlier
            // blocks left behind. Worked case: gold is Choosing, silver is AfterChoosing and
            // bronze is Lock; the first block returns gold to Choose, leaves silver alone, resets
            // bronze to Choose, disables the button and calls back with (Cancel, Gold).
            when (stateCurrentSubmit) {
                // Cancel
                StateSubmitPlayer.Cancel.state -> {
                    // Check ball 1 has been Choosing
                    if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState == StateChooseBall.Choosing.state) {
                        // Change state to Choose and select ball gold and submit callback
                        findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Choose.state,
                            StateGoldenBall.Gold.state
                        )
                        // A ball already in AfterChoosing keeps its state, so a cancel never
                        // touches another ball that already holds a vote.
                        if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != getSubmitKey()) {
                            // Change state to Default whether not submit anything!
                            findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                                StateChooseBall.Choose.state,
                                StateGoldenBall.Silver.state
                            )
                        }
                        // Bronze is reset with only the state argument, while gold and silver also
                        // pass their ball type.
                        if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != getSubmitKey()) {
                            // Change state to Default whether not submit anything!
                            findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                                StateChooseBall.Choose.state
                            )
                        }
                        // Change submit view to disable!
                        findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                            StateSubmitPlayer.Disable.state
                        // The callback runs after the button is disabled, so a caller reading the
                        // button from inside it sees Disable.
                        callBack(StateSubmitPlayer.Cancel.state, StateGoldenBall.Gold.state)
                    }

                    // Check ball 2 has been Choosing
                    if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState == StateChooseBall.Choosing.state) {
                        // Change state to Choose and select ball silver and submit callback
                        findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Choose.state,
                            StateGoldenBall.Silver.state
                        )
                        // Same pattern for silver: the other two balls return to Choose unless
                        // they are already in AfterChoosing.
                        if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != getSubmitKey()) {
                            // Change state to Default whether not submit anything!
                            findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                                StateChooseBall.Choose.state,
                                StateGoldenBall.Gold.state
                            )
                        }
                        if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != getSubmitKey()) {
                            // Change state to Default whether not submit anything!
                            findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                                StateChooseBall.Choose.state
                            )
                        }
                        // Change submit view to disable!
                        findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                            StateSubmitPlayer.Disable.state
                        callBack(StateSubmitPlayer.Cancel.state, StateGoldenBall.Silver.state)
                    }

                    // Check ball 3 has been Choosing
                    if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState == StateChooseBall.Choosing.state) {
                        // Change state to Choose and select ball bronze and submit callback
                        findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Choose.state,
                            StateGoldenBall.Bronze.state
                        )
                        // Same pattern for bronze, with gold and silver as the other balls.
                        if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != getSubmitKey()) {
                            // Change state to Default whether not submit anything!
                            findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                                StateChooseBall.Choose.state,
                                StateGoldenBall.Gold.state
                            )
                        }
                        if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != getSubmitKey()) {
                            // Change state to Default whether not submit anything!
                            findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                                StateChooseBall.Choose.state,
                                StateGoldenBall.Silver.state
                            )
                        }
                        // Change submit view to disable!
                        findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                            StateSubmitPlayer.Disable.state
                        callBack(StateSubmitPlayer.Cancel.state, StateGoldenBall.Bronze.state)
                    }
                }
                // Submit
                StateSubmitPlayer.Submit.state -> {
                    // Within this view, only onValidateSubmit sets the button to Submit, and it
                    // does so only when all three balls are in AfterChoosing. The ball argument is
                    // the bronze value on every submit, so it names no chosen ball.
                    callBack(StateSubmitPlayer.Submit.state, StateGoldenBall.Bronze.state)
                }
                else -> {
                    // Disabled, do nothing
                }
            }
        }
    }

    /**
     * Freezes the bar after a submit: hides the button, enlarges every ball and moves each one
     * into Finish. In Finish, the ball click handlers in onChooseBallClick change nothing because
     * they only act on AfterChoosing and Choose, though they still report the state.
     */
    fun changeStateSubmit() {
        findViewById<CustomButtonChild>(R.id.btnSubmit)?.let {
            it.toGone()
        }

        findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.let {
            // The Big size is reverted only by refreshDefaultState, which sets the default size
            // again.
            it.changeSizeGoldenBall(SizeGoldenBall.Big.size)
            it.changeStateChooseBall(StateChooseBall.Finish.state)
        }

        findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.let {
            it.changeSizeGoldenBall(SizeGoldenBall.Big.size)
            it.changeStateChooseBall(StateChooseBall.Finish.state)
        }

        findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.let {
            it.changeSizeGoldenBall(SizeGoldenBall.Big.size)
            it.changeStateChooseBall(StateChooseBall.Finish.state)
        }

        // The button is set to Disable after it is hidden, so if it is shown again before
        // refreshDefaultState, a click on it does nothing.
        findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
            StateSubmitPlayer.Disable.state
    }

    /**
     * Can be called at any time to start over: the button becomes visible and disabled, and each
     * ball returns to Choose with its own ball type and the default size.
     */
    fun refreshDefaultState() {
        findViewById<CustomButtonChild>(R.id.btnSubmit)?.let {
            it.currentStateButton = StateSubmitPlayer.Disable.state
            it.toVisible()
        }

        findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.let {
            // currentState is written directly, then changeStateChooseGoldenBall is called with
            // the same value; the size reset comes last and undoes the Big size set by
            // changeStateSubmit.
            it.currentState = StateChooseBall.Choose.state
            it.changeStateChooseGoldenBall(StateChooseBall.Choose.state, StateGoldenBall.Gold.state)
            it.changeSizeGoldenBall(SizeGoldenBall.Default.size)
        }

        findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.let {
            it.currentState = StateChooseBall.Choose.state
            it.changeStateChooseGoldenBall(
                StateChooseBall.Choose.state,
                StateGoldenBall.Silver.state
            )
            it.changeSizeGoldenBall(SizeGoldenBall.Default.size)
        }

        findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.let {
            it.currentState = StateChooseBall.Choose.state
            it.changeStateChooseGoldenBall(
                StateChooseBall.Choose.state,
                StateGoldenBall.Bronze.state
            )
            it.changeSizeGoldenBall(SizeGoldenBall.Default.size)
        }
    }

    /**
     * Installs one click handler on each ball, and all three follow the same rules with the roles
     * of the balls swapped. On every branch, the callback fires exactly once per click. It carries
     * the clicked ball's state as read after the changes, which is null only if that ball view is
     * missing, plus that ball's type.
     */
    fun onChooseBallClick(
        callBack: (typeState: Int?, typeBall: Int) -> Unit
    ) {
        findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.onClick {
            val stateBallGold =
                findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState
            Log.d(TAG, "State Ball Gold - $stateBallGold")
            // States other than AfterChoosing and Choose, such as Choosing, Lock or Finish, change
            // nothing and go straight to the callback at the end.
            when (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState) {
                // Tapping a ball that already holds a vote clears that vote first, so the vote is
                // gone whichever branch follows.
                StateChooseBall.AfterChoosing.state -> {
                    // Clear old vote
                    findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.setVoteData(null)
                    // Check that no other ball is being chosen
                    if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != StateChooseBall.Choosing.state
                        && findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != StateChooseBall.Choosing.state
                    ) {
                        // No other ball is mid-choice, so this ball goes back to Choose and the
                        // button to Disable, letting the user pick for it again.
                        findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Choose.state,
                            StateGoldenBall.Gold.state
                        )
                        // Reset Submit button state
                        findViewById<CustomButtonChild>(R.id.btnSubmit)?.let {
                            it.currentStateButton = StateSubmitPlayer.Disable.state
                            callBack(
                                findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState,
                                StateGoldenBall.Gold.state
                            )
                            // Returning here keeps the callback from firing a second time at the
                            // end of the handler.
                            return@onClick
                        } ?: callBack(
                            findViewById<CustomIconGoldenBall>(
                                R.id.csGoldBall
                            )?.currentState, StateGoldenBall.Gold.state
                        )
                        // Reached only when the button is missing, after the elvis branch has
                        // already run the callback.
                        return@onClick
                    }
                    // Change state to locked
                    findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                        StateChooseBall.Lock.state,
                        StateGoldenBall.Gold.state
                    )
                    // Another ball is in Choosing, so this one is locked with its vote already
                    // cleared, and the button offers Cancel, which handleClickButton uses to
                    // release the choosing ball.
                    findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                        StateSubmitPlayer.Cancel.state
                }
                // Worked case: all three balls in Choose and the user taps gold. Gold becomes
                // Choosing, silver and bronze become Lock, the button becomes Cancel, and the
                // callback at the end reports gold's new state with Gold.
                StateChooseBall.Choose.state -> {
                    findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                        StateChooseBall.Choosing.state
                    )
                    // Lock the other balls that are not submitted
                    if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != getSubmitKey()) {
                        findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Lock.state,
                            StateGoldenBall.Silver.state
                        )
                    }
                    if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != getSubmitKey()) {
                        findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Lock.state
                        )
                    }
                    // The Cancel branch of handleClickButton undoes what this branch did,
                    // returning the choosing ball and the locked ones to Choose.
                    findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                        StateSubmitPlayer.Cancel.state
                }
            }
            // Runs after both branches unless one returned above.
            callBack(
                findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState,
                StateGoldenBall.Gold.state
            )
        }
        // Silver handler: same rules as gold, with gold and bronze as the other balls.
        findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.onClick {
            val stateBallSilver =
                findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState
            Log.d(TAG, "State Ball Silver - $stateBallSilver")
            when (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState) {
                StateChooseBall.AfterChoosing.state -> {
                    // Clear old vote
                    findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.setVoteData(null)
                    // Check that no other ball is being chosen
                    if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != StateChooseBall.Choosing.state
                        && findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != StateChooseBall.Choosing.state
                    ) {
                        findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Choose.state,
                            StateGoldenBall.Silver.state
                        )
                        // Reset Submit button state
                        findViewById<CustomButtonChild>(R.id.btnSubmit)?.let {
                            it.currentStateButton = StateSubmitPlayer.Disable.state
                            callBack.invoke(
                                findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState,
                                StateGoldenBall.Silver.state
                            )
                            return@onClick

                        } ?: kotlin.run {
                            // This kotlin.run block plays the same role as the plain call after
                            // the elvis in the gold handler and runs only when the button is
                            // missing.
                            callBack.invoke(
                                findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState,
                                StateGoldenBall.Silver.state
                            )
                            return@onClick
                        }
                    }
                    // Locked with its vote already cleared, because another ball is mid-choice.
                    findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                        StateChooseBall.Lock.state,
                        StateGoldenBall.Silver.state
                    )
                    findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                        StateSubmitPlayer.Cancel.state
                }
                StateChooseBall.Choose.state -> {
                    findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                        StateChooseBall.Choosing.state
                    )
                    // Lock the other balls that are not submitted
                    if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != getSubmitKey()) {
                        findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Lock.state,
                            StateGoldenBall.Gold.state
                        )
                    }
                    if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != getSubmitKey()) {
                        findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Lock.state
                        )
                    }
                    findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                        StateSubmitPlayer.Cancel.state
                }
            }
            callBack.invoke(
                findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState,
                StateGoldenBall.Silver.state
            )
        }
        // Bronze handler: same rules, with gold and silver as the other balls; bronze's own state
        // changes pass only the state argument.
        findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.onClick {
            val stateBallBronze =
                findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState
            Log.d(TAG, "State Ball Bronze - $stateBallBronze")
            when (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState) {
                StateChooseBall.AfterChoosing.state -> {
                    // Clear old vote
                    findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.setVoteData(null)
                    // Check that no other ball is being chosen
                    if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != StateChooseBall.Choosing.state
                        && findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != StateChooseBall.Choosing.state
                    ) {
                        findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Choose.state
                        )
                        // Reset Submit button state
                        findViewById<CustomButtonChild>(R.id.btnSubmit)?.let {
                            it.currentStateButton = StateSubmitPlayer.Disable.state
                            callBack.invoke(
                                findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState,
                                StateGoldenBall.Bronze.state
                            )
                            return@onClick

                        } ?: kotlin.run {
                            callBack.invoke(
                                findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState,
                                StateGoldenBall.Bronze.state
                            )
                            return@onClick
                        }
                    }
                    findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                        StateChooseBall.Lock.state
                    )
                    findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                        StateSubmitPlayer.Cancel.state
                }
                StateChooseBall.Choose.state -> {
                    findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                        StateChooseBall.Choosing.state
                    )
                    // Lock the other balls that are not submitted
                    if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != getSubmitKey()) {
                        findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Lock.state,
                            StateGoldenBall.Gold.state
                        )
                    }
                    if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != getSubmitKey()) {
                        findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                            StateChooseBall.Lock.state,
                            StateGoldenBall.Silver.state
                        )
                    }
                    findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                        StateSubmitPlayer.Cancel.state
                }
            }
            callBack.invoke(
                findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState,
                StateGoldenBall.Bronze.state
            )
        }
    }

    /**
     * Returns Gold or Silver only when that ball is in Choosing, checking gold first. In every
     * other case, including when no ball is in Choosing at all, the answer is Bronze, so the
     * result alone cannot tell "bronze is choosing" from "nothing is".
     */
    fun getCurrentChoosingBall(): Int {
        return if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState == StateChooseBall.Choosing.state) {
            StateGoldenBall.Gold.state
        } else if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState == StateChooseBall.Choosing.state) {
            StateGoldenBall.Silver.state
        } else {
            StateGoldenBall.Bronze.state
        }
    }

    /**
     * Turns the button to Submit only when all three balls hold AfterChoosing; otherwise it leaves
     * the button as the caller set it, which in changeStateGoldenBallByType is Disable.
     */
    private fun onValidateSubmit() {
        if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState == getSubmitKey()
            && findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState == getSubmitKey()
            && findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState == getSubmitKey()
        ) {
            // Can submit !!!
            findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                StateSubmitPlayer.Submit.state
        }
    }

    /**
     * Records a vote for the ball named by typeClick. The other balls go back to Choose unless
     * already in AfterChoosing, which releases the Lock set when this ball entered Choosing. This
     * ball then moves to AfterChoosing with the vote attached, and the button is set to Disable
     * and re-checked. A typeClick matching none of the three ball types changes nothing.
     */
    fun changeStateGoldenBallByType(typeClick: Int, votingData: VotingData) {
        if (typeClick == StateGoldenBall.Gold.state) {
            // Default state of other
            if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != getSubmitKey()) {
                findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                    StateChooseBall.Choose.state,
                    StateGoldenBall.Silver.state
                )
            }
            if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != getSubmitKey()) {
                findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                    StateChooseBall.Choose.state
                )
            }
            findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                StateChooseBall.AfterChoosing.state
            )
            // Set Vote
            findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.setVoteData(votingData)
            // Disable submit
            findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                StateSubmitPlayer.Disable.state
            // Worked case: silver and bronze are already in AfterChoosing and gold now gets its
            // vote; gold moves to AfterChoosing, all three match, and the Disable just written
            // becomes Submit. With only two balls in AfterChoosing, the button stays Disable.
            onValidateSubmit()
        } else if (typeClick == StateGoldenBall.Silver.state) {
            // Default state of other
            if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != getSubmitKey()) {
                findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                    StateChooseBall.Choose.state,
                    StateGoldenBall.Gold.state
                )
            }
            if (findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.currentState != getSubmitKey()) {
                findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                    StateChooseBall.Choose.state
                )
            }
            findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                StateChooseBall.AfterChoosing.state
            )
            // Disable submit
            findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                StateSubmitPlayer.Disable.state
            // Set Vote
            findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.setVoteData(votingData)
            // Runs after silver has been moved to AfterChoosing, so the check sees silver's new
            // state.
            onValidateSubmit()
        } else if (typeClick == StateGoldenBall.Bronze.state) {
            // Default state of other
            if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.currentState != getSubmitKey()) {
                findViewById<CustomIconGoldenBall>(R.id.csGoldBall)?.changeStateChooseGoldenBall(
                    StateChooseBall.Choose.state,
                    StateGoldenBall.Gold.state
                )
            }
            if (findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.currentState != getSubmitKey()) {
                findViewById<CustomIconGoldenBall>(R.id.csSilverBall)?.changeStateChooseGoldenBall(
                    StateChooseBall.Choose.state,
                    StateGoldenBall.Silver.state
                )
            }
            findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.changeStateChooseGoldenBall(
                StateChooseBall.AfterChoosing.state
            )
            // Disable submit
            findViewById<CustomButtonChild>(R.id.btnSubmit)?.currentStateButton =
                StateSubmitPlayer.Disable.state
            // Set Vote
            findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)?.setVoteData(votingData)
            // Runs after bronze has been moved to AfterChoosing, so the check sees bronze's new
            // state.
            onValidateSubmit()
        }
    }

    /**
     * Leaves every child as it is; hiding the button is done by changeStateSubmit.
     */
    override fun hideAllViews() {
    }

    /**
     * Returns the three votes in gold, silver, bronze order, or an empty array if any ball has
     * none. For example, after the user taps an AfterChoosing ball, its vote is cleared and this
     * returns empty until that ball gets a vote again.
     */
    fun getVoting(): Array<VotingData> {
        return if (findViewById<CustomIconGoldenBall>(R.id.csGoldBall).vote != null &&
            findViewById<CustomIconGoldenBall>(R.id.csSilverBall).vote != null &&
            findViewById<CustomIconGoldenBall>(R.id.csBronzeBall).vote != null
        ) {
            val vote1 = findViewById<CustomIconGoldenBall>(R.id.csGoldBall).vote!!
            val vote2 = findViewById<CustomIconGoldenBall>(R.id.csSilverBall).vote!!
            val vote3 = findViewById<CustomIconGoldenBall>(R.id.csBronzeBall).vote!!
            arrayOf(vote1, vote2, vote3)
        } else {
            arrayOf()
        }
    }

    /**
     * A null list leaves all three votes as they are. A non-null list needs at least three
     * entries, because indices 0, 1 and 2 are read directly and a shorter list throws
     * IndexOutOfBoundsException. Entry 0 goes to gold, 1 to silver and 2 to bronze, and any
     * further entries are ignored; only each itemVoted's id and image are copied into a new
     * VotingData.
     */
    fun setVotingData(voting: List<Voting>?) {
        if (voting != null) {
            findViewById<CustomIconGoldenBall>(R.id.csGoldBall)
                .setVoteData(VotingData(id = voting[0].itemVoted.id, image = voting[0].itemVoted.image))
            findViewById<CustomIconGoldenBall>(R.id.csSilverBall)
                .setVoteData(VotingData(id = voting[1].itemVoted.id, image = voting[1].itemVoted.image))
            findViewById<CustomIconGoldenBall>(R.id.csBronzeBall)
                .setVoteData(VotingData(id = voting[2].itemVoted.id, image = voting[2].itemVoted.image))
        }
    }
}
