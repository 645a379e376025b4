/*
 * View type for the loved list; it adds nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ILovedListView: ICoreView{

}
