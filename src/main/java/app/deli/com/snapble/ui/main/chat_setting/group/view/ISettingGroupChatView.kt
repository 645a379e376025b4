/*
 * Names a view type that adds no members to ICoreView.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ISettingGroupChatView: ICoreView {
}
