/*
 * Defines a view contract that adds no members beyond those of ICoreView.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IChoosePeopleView: ICoreView {
}
