/*
 * View contract for the share-partner screen, adding one callback that receives partner data which
 * may be null.
 */
package app.deli.com.snapble.ui.main.share_partner.view

import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.ui.core.view.ICoreView

interface ISharePartnerView: ICoreView {

    fun updateView(result : PartnerData?)

}
