/*
 * View interface for the video editor screen; it adds nothing to ICoreView.
 */
package app.deli.com.snapble.ui.video_editor.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IVideoEditorView : ICoreView
