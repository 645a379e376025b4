/*
 * Builds one FrgTabs page per TabData entry for a view pager. Each page gets its tab through
 * fragment arguments and forwards its clicks to callBack, and only the visible page is resumed.
 */
package app.deli.com.snapble.ui.main.chat_setting.adapter

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.data.TabData
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.FrgTabs

//<editor-fold desc="View Pager Adapter ">
class TabViewPagerAdapter constructor(
    private val tabs: List<TabData>,
    frg: FragmentManager,
    val callBack: (v: View,data: CallBackData, actionClick: ActionClick) -> Unit
) :
    FragmentPagerAdapter(frg, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        val frg = FrgTabs.newInstance()
        // Events with any null part are dropped, because callBack takes only non-null values.
        frg.outCallBackData = { v, d, a -> if (v != null && d != null && a != null) callBack(v, d, a) }
        val bundle = Bundle()
        // This literal key is the only link between the page and its tab data, so the fragment
        // must read the tab back under exactly this text.
        bundle.putParcelable("FrgTabs.TAB_DATA_KEY", tabs[position])
        frg.arguments = bundle
        return frg
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].tabTitle
    }
}
//</editor-fold>
