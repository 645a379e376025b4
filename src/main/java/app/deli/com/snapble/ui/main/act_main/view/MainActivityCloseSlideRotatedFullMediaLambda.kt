/*
 * Calls resumeAllVideos on an ExploreMerchantFragment receiver and ignores a receiver of any other
 * type.
 */
package app.deli.com.snapble.ui.main.act_main.view

import app.deli.com.snapble.ui.main.explore_merchant_detail.view.ExploreMerchantFragment

internal object MainActivityCloseSlideRotatedFullMediaLambda : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is ExploreMerchantFragment) it.resumeAllVideos()
    }
}
