/*
 * Declares the share-outside screen's view contract, adding nothing to ICoreGroupView.
 */
package app.deli.com.snapble.ui.main.share_outside.view

import app.deli.com.snapble.ui.main_chat.core_chat.view.ICoreGroupView

interface IShareOutsideView : ICoreGroupView
