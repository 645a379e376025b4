/*
 * Holds one challenge as Gson deserializes it from JSON, and works out its display and flow state
 * by comparing the current time in seconds with valid_from and valid_to. statusExplore sorts the
 * time window into a status, and getValidTimeString turns that status into a label.
 * checkStateChallenge routes to one of several callbacks from the join and claim fields, and
 * checkConditionAcceptChallenge checks the join conditions against the user values held in
 * AppConstants. writeToParcel and CREATOR.createFromParcel must write and read the fields in
 * exactly the same order, with a 0/1 presence flag before each nullable int, object or list.
 */
package app.deli.com.snapble.data.network.response.challenges

import app.deli.com.snapble.util.parcelizeCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.explore.StatusExplore
import app.deli.com.snapble.util.constants.AppConstants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * start_time and end_time are compared with System.currentTimeMillis() / 1000, so they are
 * seconds, not milliseconds. With the defaults num_step 1 and complete_step 0, a freshly built
 * object never counts as having all steps complete.
 */
open class ChallengeData(
    @field:Expose
    @field:SerializedName("conditions")
    val conditions: ConditionChallengeData? = null,
    @field:Expose
    @field:SerializedName("uuid")
    var uuid: String? = "",
    @field:Expose
    @field:SerializedName("name")
    var name: String? = null,
    @field:Expose
    @field:SerializedName("num_step")
    var num_step: Int = 1,
    @field:Expose
    @field:SerializedName("complete_step")
    var complete_step: Int = 0,
    @field:Expose
    @field:SerializedName("duration")
    val duration: Int = 0,
    @field:Expose
    @field:SerializedName("joined_status")
    var joined_status: Int? = null,
    @field:Expose
    @field:SerializedName("is_joined")
    var is_joined: Int? = null,
    @field:Expose
    @field:SerializedName("total_joined")
    var total_joined: Int = 0,
    @field:Expose
    @field:SerializedName("valid_from")
    var start_time: Long = 0L,
    @field:Expose
    @field:SerializedName("valid_to")
    var end_time: Long = 0L,
    @field:Expose
    @field:SerializedName("image")
    var image: String? = null,
    @field:Expose
    @field:SerializedName("video")
    var video: String? = null,
    @field:Expose
    @field:SerializedName("desc")
    var desc: String? = null,
    @field:Expose
    @field:SerializedName("address")
    var address: String? = null,
    @field:Expose
    @field:SerializedName("content_url")
    val content_url: String? = null,
    @field:Expose
    @field:SerializedName("ranking_url")
    val ranking_url: String? = null,
    @field:Expose
    @field:SerializedName("step")
    val step: List<StepChallengeData>? = null,
    @field:Expose
    @field:SerializedName("reward")
    val reward: List<StepChallengeData>? = null,
    @field:Expose
    @field:SerializedName("ranking_list")
    val ranking_list: List<RankingListData>? = null,
    @field:Expose
    @field:SerializedName("view_status")
    var view_status: Int = 2,
    @field:Expose
    @field:SerializedName("num_loved")
    var num_loved: Int = 0,
    @field:Expose
    @field:SerializedName("num_shared")
    var num_shared: Int = 0,
    @field:Expose
    @field:SerializedName("ranking_type")
    var ranking_type: Int = 1,
    @field:Expose
    @field:SerializedName("partner")
    var partner: PartnerData? = null,
    @field:Expose
    @field:SerializedName("num_winner")
    var num_winner: Int = 0,
    @field:Expose
    @field:SerializedName("is_bookmark")
    var bookmark: Int = 0
) : CoreData() {

    // Reads statusExplore once and writes one of three string resources into the view. Opening and
    // AlwaysOpening share the on-going label, and any other status leaves the text unchanged.
    fun getValidTimeString(textView: AppCompatTextView, context: Context) {
        when (statusExplore) {
            is StatusExplore.Upcoming -> {
                textView.text = context.resources.getString(R.string.explore_up_coming)
            }
            is StatusExplore.Opening -> {
                textView.text = context.resources.getString(R.string.explore_on_going)
            }
            is StatusExplore.AlwaysOpening -> {
                textView.text = context.resources.getString(R.string.explore_on_going)
            }
            is StatusExplore.Closed -> {
                textView.text = context.resources.getString(R.string.explore_closed)
            }
            else -> {}
        }
    }

    // Recomputed on every access, so the result changes as time passes. The branches are tried in
    // order; for example, with start 100, end 0 and now 150, the range 100..0 is empty, so the
    // third branch gives AlwaysOpening. With start 100, end 200 and now 250, the result is Closed.
    val statusExplore: StatusExplore get() {
        val timeNow = System.currentTimeMillis() / 1000
        return when {
            start_time > timeNow -> StatusExplore.Upcoming
            // Inclusive at both ends, so now equal to start_time or end_time counts as Opening.
            timeNow in start_time..end_time -> StatusExplore.Opening
            // An end_time of zero or less means the challenge has no end once it has started.
            start_time <= timeNow && end_time <= 0 -> StatusExplore.AlwaysOpening
            end_time < timeNow -> StatusExplore.Closed
            else -> StatusExplore.Closed
        }
    }

    fun checkStateChallenge(
        gotClaimedReward: () -> Unit,
        challengeComing: () -> Unit,
        challengeExpired: () -> Unit,
        challengeClaimReward: () -> Unit,
        challengeInProgress: () -> Unit,
        challengeInJoined: () -> Unit
    ) {
        // Unlike statusExplore, this method has no special case for an end_time of zero or less,
        // so a started challenge with such an end reaches challengeExpired.
        val timeNow = System.currentTimeMillis() / 1000

        // A null is_joined, or any value other than 1, takes the not-joined branch at the bottom.
        if (is_joined == 1) {
            // The claimed status is checked before any time comparison, so gotClaimedReward fires
            // even after the challenge has ended.
            if (joined_status == 2) {//xem voi status da clamied reward
                gotClaimedReward.invoke()
            } else {
                // The comparisons are strict, so now equal to start_time or end_time falls into
                // the in-window branch.
                if (timeNow < start_time) {//sap dien ra
                    challengeComing.invoke()
                } else if (timeNow > end_time) {//het han
                    challengeExpired.invoke()
                } else {
                    // Uses equality only, so a complete_step above num_step is treated as in
                    // progress. When the counts match, only a joined_status of 1 leads to a
                    // callback; other values invoke nothing.
                    if (complete_step == num_step) {
                        if (joined_status == 2) {
                            gotClaimedReward.invoke()
                        } else if (joined_status == 1) {
                            challengeClaimReward.invoke()//user chua claimed reward
                        }
                    } else {
                        challengeInProgress.invoke()
                    }
                }
            }
        } else {
            // Not joined: the same time checks apply, and inside the window the user is offered
            // challengeInJoined.
            if (timeNow < start_time) {
                challengeComing.invoke()
            } else if (timeNow > end_time) {
                challengeExpired.invoke()
            } else {
                challengeInJoined.invoke()
            }
        }
    }

    // When conditions is null, none of the four callbacks fire. Each check counts as passed when
    // its condition field is absent.
    fun checkConditionAcceptChallenge(
        statusLevel: ((Boolean) -> Unit),
        statusProfile: ((Boolean) -> Unit),
        statusVerify: ((Boolean) -> Unit),
        statusAccept: ((Boolean) -> Unit)
    ) {
        // The level range is inclusive and applies only when both bounds are set. For example,
        // from 3 to 5 with a user level of 6 gives 6 > 5, so isValidLevel is false.
        conditions?.let { el ->
            val isValidLevel =
                !(el.profile_level_from != null && el.profile_level_to != null
                        && (el.profile_level_from > AppConstants.currentUserLevel || AppConstants.currentUserLevel > el.profile_level_to))

            // False exactly when complete_profile is 1.
            val isCompleteProfile =
                !(el.complete_profile != null && el.complete_profile == 1)

            // Fails only when the challenge requires phone verification and
            // AppConstants.currentUserIsVerifyPhone is not 1.
            val isVerifyPhone =
                !(el.is_verify_phone != null && el.is_verify_phone == 1 && AppConstants.currentUserIsVerifyPhone != 1)

            // The three per-condition callbacks always fire in this order, before statusAccept.
            statusLevel.invoke(isValidLevel)
            statusProfile.invoke(isCompleteProfile)
            statusVerify.invoke(isVerifyPhone)

            (if (!isCompleteProfile) {
                // statusAccept receives true only when all three checks pass; the branch order
                // does not change the value passed.
                statusAccept.invoke(false)
            } else if (!isValidLevel) {
                statusAccept.invoke(false)
            } else if (!isVerifyPhone) {
                statusAccept.invoke(false)
            } else {
                statusAccept.invoke(true)
            })
        }
    }

    // Every write here has a matching read at the same position in createFromParcel. Adding,
    // removing or reordering a field in one place without the other shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nullable objects are written as a 0 flag for null, or a 1 followed by the object's
            // own parcel data.
            conditions.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            // writeString accepts null, and readString returns it as null, so no flag is needed
            // for strings.
            writeString(uuid)
            writeString(name)
            writeInt(num_step)
            writeInt(complete_step)
            writeInt(duration)
            joined_status.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            is_joined.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeInt(total_joined)
            writeLong(start_time)
            writeLong(end_time)
            writeString(image)
            writeString(video)
            writeString(desc)
            writeString(address)
            writeString(content_url)
            writeString(ranking_url)
            // Lists are written as a flag, then the size, then each element in order. An empty
            // list writes 1 and 0 and reads back as an empty list, not null.
            step.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { el ->
                        el.writeToParcel(this, flags)
                    }
                }
            }
            reward.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { el ->
                        el.writeToParcel(this, flags)
                    }
                }
            }
            ranking_list.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { el ->
                        el.writeToParcel(this, flags)
                    }
                }
            }
            writeInt(view_status)
            writeInt(num_loved)
            writeInt(num_shared)
            writeInt(ranking_type)
            // partner follows the same 0/1 flag layout as conditions.
            partner.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            writeInt(num_winner)
            writeInt(bookmark)
        }
    }

    // Parcelable requires this static CREATOR, and the named companion object provides it.
    companion object CREATOR : Parcelable.Creator<ChallengeData> {
        override fun createFromParcel(source: Parcel): ChallengeData {
            return source.run {
                // Arguments are read positionally in constructor order, which matches the write
                // order above. Each nullable slot first reads its flag, then either returns null
                // or reads the value.
                ChallengeData(
                    if (readInt() == 0) null else parcelizeCreator<ConditionChallengeData>().createFromParcel(
                        this
                    ),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readInt(),
                    readLong(),
                    readLong(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else {
                        // The length is the size written before the elements. Each element's
                        // creator consumes exactly the bytes that element wrote.
                        val length = readInt()
                        mutableListOf<StepChallengeData>().apply {
                            for (i in 0 until length) {
                                add(StepChallengeData.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (readInt() == 0) null else {
                        val length = readInt()
                        mutableListOf<StepChallengeData>().apply {
                            for (i in 0 until length) {
                                add(StepChallengeData.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (readInt() == 0) null else {
                        val length = readInt()
                        mutableListOf<RankingListData>().apply {
                            for (i in 0 until length) {
                                add(RankingListData.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    if (readInt() == 0) null else PartnerData.CREATOR.createFromParcel(this),
                    readInt(),
                    readInt()
                )
            }
        }

        /**
         * Gives an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<ChallengeData?> {
            return arrayOfNulls(size)
        }
    }
}
