/*
 * View type for the app-setting screen, adding nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IProfileAppSettingView : ICoreView
