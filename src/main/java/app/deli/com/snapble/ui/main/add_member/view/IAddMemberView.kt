/*
 * Adds no members of its own; it only extends ICoreView.
 */
package app.deli.com.snapble.ui.main.add_member.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IAddMemberView: ICoreView
