/*
 * The deal detail view contract; both share overrides only delegate to ICoreView's inherited
 * implementations.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IFrgDealDetailView : ICoreView {

    override fun shareInternalPost()
    {
        super.shareInternalPost()
    }

    override fun shareExternalPost()
    {
        super.shareExternalPost()
    }

}
