/*
 * A marker view contract for the edit-info screen that declares nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.my_profile_edit_info.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IEditInfoView : ICoreView {
}
