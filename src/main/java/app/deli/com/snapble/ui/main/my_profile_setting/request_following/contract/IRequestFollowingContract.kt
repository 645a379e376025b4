/*
 * Marker interface naming this screen's interactor type, adding nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IRequestFollowingContract : ICoreInteractor
