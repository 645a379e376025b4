/*
 * Marks the member list screen's view; it adds nothing to ICoreView.
 */
package app.deli.com.snapble.ui.main.group_member.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IGroupMemberView : ICoreView
