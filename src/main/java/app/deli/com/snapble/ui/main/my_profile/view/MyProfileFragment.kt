package app.deli.com.snapble.ui.main.my_profile.view

import androidx.fragment.app.Fragment
import app.deli.com.snapble.ui.core.sub.navigation.data.SharingConnectModel
import app.deli.com.snapble.ui.main.data.LocalMediaData

/**
 * A profile screen that MainActivity keeps informed about shared links and media uploads while it
 * is the current fragment.
 */
abstract class MyProfileFragment : Fragment() {

    abstract fun updateViewTrackingAfterShareFirebase(param: SharingConnectModel)

    abstract fun vHandleUpdateProgressUpload(method: String, result: Any?, options: LocalMediaData)

    abstract fun vHandleUpdateProgressUploadComplete(result: Any?, data: LocalMediaData)

    abstract fun hideAndDeleteFileDirectory()
}
