/*
 * Marker view contract for this screen; adds nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IRequestFollowingView : ICoreView
