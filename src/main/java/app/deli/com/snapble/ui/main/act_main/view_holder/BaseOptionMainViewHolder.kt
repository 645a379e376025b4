/*
 * Base for the option list view holders. Every bindData overload is open with an empty body, so a
 * subclass overrides only the payload type its row shows, and any other overload does nothing when
 * called.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import app.deli.com.snapble.data.network.response.ContactInfo
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.ListLocationChild
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.data.FileData
import app.deli.com.snapble.ui.main.data.LocalMediaData
import com.google.android.gms.maps.model.LatLng

abstract class BaseOptionMainViewHolder(view: View) : CoreAdapter.CoreViewHolder(view) {
    open fun bindData() {

    }

    open fun bindData(data: String?) {

    }

    open fun bindData(data: UserPost?) {

    }

    /**
     * Overloads with onClickItem let a row report clicks back to the adapter's owner as the
     * clicked view, a CallBackData and an ActionClick.
     */
    open fun bindData(data: UserPost?, onClickItem: (view: View?, data: CallBackData, action: ActionClick) -> Unit) {
    }

    open fun bindData(data: LatLng?, onClickItem: (view: View?, data: CallBackData, action: ActionClick) -> Unit) {
    }

    open fun bindData(data: ContactInfo?) {

    }

    open fun bindData(data: EventData?) {

    }

    /**
     * This variant also receives the adapter position along with the click callback.
     */
    open fun bindData(data: LastMessageData?, onClickItem: (view: View?, data: CallBackData, action: ActionClick) -> Unit, position: Int) {

    }

    open fun bindData(data: ChallengeData?) {

    }

    open fun bindData(data: FileData?) {

    }

    open fun bindData(data: LocalMediaData?) {

    }

    open fun bindData(data: PartnerData?) {
    }

    open fun bindData(data: ListLocationChild?, onClickItem: (view: View?, data: CallBackData, action: ActionClick) -> Unit) {
    }

    /**
     * Kotlin picks an overload by the argument's static type. A value typed Any? reaches only the
     * two Any? overloads, while one typed String reaches bindData(String?). A subclass that
     * overrides these must therefore test the runtime type itself.
     */
    open fun bindData(data: Any?, onClickItem: (view: View?, data: CallBackData, action: ActionClick) -> Unit) {
    }

    open fun bindData(data:Any?) {

    }
}
