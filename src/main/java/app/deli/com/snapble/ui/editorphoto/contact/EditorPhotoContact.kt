/*
 * Photo-editor interactor. It passes both injected helpers to CoreInteractor and adds no members
 * of its own.
 */
package app.deli.com.snapble.ui.editorphoto.contact

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class EditorPhotoContact @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IEditorPhotoContact
