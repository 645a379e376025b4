/*
 * Concrete share-post interactor that Dagger builds by constructor injection. It passes the
 * preference and API helpers straight to CoreInteractor and adds no behavior of its own.
 */
package app.deli.com.snapble.ui.main.share_post.interactor

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class SharePostInteractor @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper):CoreInteractor(preferenceHelper, apiHelper), ISharePostInteractor {

}
