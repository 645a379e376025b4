/*
 * Shows a horizontally snapping carousel of media ads inside a personal-home row and advances it
 * on a timer. bindMediaAds builds a fresh adapter, records each settled page's uuid as watched in
 * AppConstants, jumps to the first unwatched item and then starts autoSlide. autoSlide reposts
 * itself every 10 seconds through one Handler. stopSlide cancels that loop and pauses any attached
 * players.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.adapter.PersonalHomeAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListPersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.data.TypeListPersonalHomeData
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.snap_helper.OnSnapPositionChangeListener
import app.deli.com.snapble.util.snap_helper.SnapOnScrollListener
import app.deli.com.snapble.util.snap_helper.attachSnapHelperWithListener
import com.github.dhl.linkablelog.Log
import im.ene.toro.widget.Container

class ItemMediaAdsPersonalHomeViewHolder(view: View) :
    BasePersonalHomeViewHolder(view) {

    private val snapHelper = PagerSnapHelper()
    private lateinit var adapterMediaAds: PersonalHomeAdapter

    /**
     * Runs the auto-slide loop on the looper of the thread that built the holder.
     * removeCallbacksAndMessages(null) clears every pending slide.
     */
    private val delayAutoSlide = Handler()

    /**
     * The position the timer advances from. It is set by the first-unwatched jump in bindMediaAds
     * and by each autoSlide tick.
     */
    private var latestIndex: Int = 0

    override fun bindMediaAds(data: List<PersonalHomeData>, pos: Int, listener: ((view: View, data: CallBackData, actionType: ActionClick) -> Unit)) {
        adapterMediaAds = PersonalHomeAdapter(listener)

        adapterMediaAds.submitList(convertMediaChild(data))

        itemView.findViewById<Container?>(R.id.rvMediaAds)?.run {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMediaAds

            attachSnapHelperWithListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                object : OnSnapPositionChangeListener {
                    // position can index data directly because convertMediaChild maps the items
                    // one to one and in order. The uuid is recorded once scrolling goes idle on a
                    // page.
                    override fun onSnapPositionChange(position: Int) {
                        Log.d("SNAP_HELPER", "attachSnapHelperWithListener id= ${data[position].uuid}")
                        data[position].uuid?.let { AppConstants.updateWatchedMediaAdsIds(it) }
                    }
                })
        }


        val listWatched = AppConstants.watchedMediaAdsIds

        Log.d("SNAP_HELPER", "attachSnapHelperWithListener listWatched= ${listWatched?.size}")

        // Jump to the first media not yet watched and mark it as watched
        for (medias in data) {
            when {
                // A null watched list makes contains return null, so no jump happens and
                // latestIndex keeps its value. Otherwise the first uuid that is not in the list is
                // chosen.
                listWatched?.contains(medias.uuid) == false -> {
                    latestIndex = data.indexOf(medias)
                    itemView.findViewById<Container?>(R.id.rvMediaAds)?.run {

                        smoothScrollToPosition(latestIndex)
                    }

                    medias.uuid?.let { AppConstants.updateWatchedMediaAdsIds(it) }

                    break
                }
            }
        }

        // Started after the initial jump, so the first automatic move comes 10 seconds after this
        // bind. Any earlier loop is cancelled first.
        autoSlide()

    }


    fun stopSlide() {
        delayAutoSlide.removeCallbacksAndMessages(null)
        // Collects the adapter positions of event, challenge, promo and partner items, which are
        // the kinds checked for a player holder below.
        val pos = (itemView.findViewById<Container?>(R.id.rvMediaAds)?.adapter as? PersonalHomeAdapter)?.list?.withIndex()?.filter {
            it.value.type == TypeListPersonalHomeData.ITEM_EVENT_PERSONAL_HOME
                    || it.value.type == TypeListPersonalHomeData.ITEM_CHALLENGE_PERSONAL_HOME
                    || it.value.type == TypeListPersonalHomeData.ITEM_PROMO_PERSONAL_HOME
                    || it.value.type == TypeListPersonalHomeData.ITEM_PARTNER_PERSONAL_HOME
        }?.map { it.index } as MutableList<Int>
        if (pos.isNullOrEmpty().not()) {
            Log.d("ItemMediaAdsPersonalHomeViewHolder", "list size ${pos.size}")

            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so only attached players are paused.
            pos.forEach {
                (itemView.findViewById<Container?>(R.id.rvMediaAds)?.findViewHolderForAdapterPosition(it) as? CoreAdapter.CoreToroPlayerViewHolder)?.let {
                    Log.d("ItemMediaAdsPersonalHomeViewHolder", "pause Ads")
                    it.pause()
                }
            }
        }

    }


    fun autoSlide() {
        // Read each time a tick is scheduled. With an empty or missing adapter it is 0, so every
        // tick resets latestIndex to 0.
        val itemCount = itemView.findViewById<Container?>(R.id.rvMediaAds)?.adapter?.itemCount ?: 0
        delayAutoSlide.removeCallbacksAndMessages(null)
        delayAutoSlide.postDelayed({
            // Example with 3 items: from index 2 the tick moves to 3, which wraps to 0, so the
            // carousel returns to the first ad.
            latestIndex++
            if (latestIndex >= itemCount) {
                latestIndex = 0
            }
            itemView.findViewById<Container?>(R.id.rvMediaAds)?.smoothScrollToPosition(latestIndex)
            autoSlide()
        }, 10000)
    }


    /**
     * Picks the row type from whichever attachment field is set, checking event, then challenge,
     * then promotion; anything else becomes a partner item. attachmentData must not be null, or
     * the !! throws.
     */
    private fun convertMediaChild(items: List<PersonalHomeData>): MutableList<ListPersonalHomeData> {
        return items.map {
            val attachment = it.attachmentData
            when {
                attachment!!.event != null -> {
                    ListPersonalHomeData.ItemEventPersonalHome(it)
                }
                attachment.challenge != null -> {
                    ListPersonalHomeData.ItemChallengePersonalHome(it)
                }
                attachment.promotion != null -> {
                    ListPersonalHomeData.ItemPromoPersonalHome(it)
                }
                else -> {
                    ListPersonalHomeData.ItemPartnerPersonalHome(it)
                }
            }
        }.toMutableList()
    }
}
