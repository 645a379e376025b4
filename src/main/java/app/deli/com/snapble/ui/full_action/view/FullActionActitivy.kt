/*
 * Shows slide-show media as a horizontal list that pages one item at a time, starting at a
 * position passed in the launching intent. Callers must fill the shared companion list with
 * updateListMedia before the screen opens. getPassKeyData reads the start position, initData binds
 * the list to the adapter and scrolls to that position, and initLayout wires the close button to
 * back navigation.
 */
package app.deli.com.snapble.ui.full_action.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.SlideShowData
import app.deli.com.snapble.ui.core.sub.navigation.CoreNavigationActivity
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.full_action.adapter.ListSlideShowFullAdapter
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller

import com.github.dhl.linkablelog.Log
import com.hardik.clickshrinkeffect.applyClickShrink

import im.ene.toro.widget.Container

class FullActionActitivy : CoreNavigationActivity() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlives each activity;
         * updateListMedia replaces its contents rather than appending.
         */
        private val listMedia = mutableListOf<SlideShowData>()
        fun updateListMedia(list : List<SlideShowData>){
            listMedia.clear()
            listMedia.addAll(list)
        }

    }

    private var postition: Int = 0
    override fun getContentViewId() = R.layout.activity_full_action

    override fun getPassKeyData() {
        postition = intent?.getIntExtra(AppConstants.KeyPassData.KEY_REQUEST_POSITION_MEDIA_SCREEN.name, 0) ?: 0
        // A missing extra yields 0, and an explicit -1 is also mapped to 0, so scrolling then
        // starts at the first item.
        if (postition == -1) postition = 0
    }

    override fun initData() {
        Log.d("FullActionActivity","arr= "+listMedia)
        Log.d("FullActionActivity","position= "+postition)
        val adapter = ListSlideShowFullAdapter(listMedia)

        val helper = PagerSnapHelper()
        findViewById<Container>(R.id.rvData)?.run {
            layoutManager =
                LinearLayoutManagerWithSmoothScroller(
                    applicationContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            this.adapter = adapter
            // The snap helper makes each fling settle on a single whole item, which gives
            // page-by-page swiping.
            helper.attachToRecyclerView(this)

            setHasFixedSize(true)
            setItemViewCacheSize(30)
            itemAnimator = null
            smoothScrollToPosition(postition)
        }
    }

    override fun initLayout() {
        findViewById<CustomTouchableView>(R.id.ibClose)?.applyClickShrink()
        findViewById<CustomTouchableView>(R.id.ibClose)?.setOnClickListener { onBackPressed() }
    }
}
