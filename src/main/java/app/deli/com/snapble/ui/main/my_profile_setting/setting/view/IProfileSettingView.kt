/*
 * Marker view interface for the profile setting screen, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IProfileSettingView : ICoreView {
}
