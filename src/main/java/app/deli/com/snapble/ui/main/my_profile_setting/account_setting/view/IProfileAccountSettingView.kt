/*
 * Marker type for the account-settings view; adds nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IProfileAccountSettingView : ICoreView
