/*
 * Injectable interactor for the video editor that passes its preference and network helpers to
 * CoreInteractor and adds no behaviour of its own.
 */
package app.deli.com.snapble.ui.video_editor.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class VideoEditorContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) :
    CoreInteractor(preferenceHelper, apiHelper), IVideoEditorContract
