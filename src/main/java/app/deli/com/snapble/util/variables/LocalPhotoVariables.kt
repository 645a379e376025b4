/*
 * Holds two RegisterPhotoData lists, avatar and cover, each under its own key in baseData. Each
 * has a getter, a replacing updater, an appending updater, a clear and a load-or-refresh helper.
 * Both updaters store the caller's list when the cache is empty, and afterwards change that stored
 * list in place.
 */
package app.deli.com.snapble.util.variables

import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import java.util.Collections

fun AppVariables.getDefaultListLocalAvatarPhotos(): MutableList<RegisterPhotoData> {
    return baseData.getOrDefault(TypeBaseVariables.ValidLocalAvatarPhoto, Collections.EMPTY_LIST)
            as MutableList<RegisterPhotoData>
}

fun AppVariables.updateDefaultListLocalAvatarPhotos(list: List<RegisterPhotoData>) {

    getDefaultListLocalAvatarPhotos().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidLocalAvatarPhoto] = list
        } else {
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

/**
 * Appends rather than replaces: two cached photos plus three passed give five, in order. With
 * nothing cached, the passed list is stored as is.
 */
fun AppVariables.updateDefaultListLocalAvatarPhotosAddMore(list: List<RegisterPhotoData>) {
    getDefaultListLocalAvatarPhotos().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidLocalAvatarPhoto] = list
        } else {
            defaultList.addAll(list)
        }
    }
}

fun AppVariables.clearDefaultListLocalAvatarPhotos() {
    // Clear runs only on a non-empty list, so the shared empty default from a missing key is never
    // touched. The key stays in the map, holding an empty list.
    getDefaultListLocalAvatarPhotos().let {
        if (!it.isEmpty()) {
            it.clear()
        }
    }
}

fun AppVariables.getDefaultListLocalAvatarPhotos(callApi: () -> Unit, refresh: (List<RegisterPhotoData>) -> Unit) {
    // After a clear the list is empty, so the next call here goes to callApi.
    getDefaultListLocalAvatarPhotos().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}

fun AppVariables.getDefaultListLocalCoverPhotos(): MutableList<RegisterPhotoData> {
    return baseData.getOrDefault(TypeBaseVariables.ValidLocalCoverPhoto, Collections.EMPTY_LIST)
            as MutableList<RegisterPhotoData>
}

fun AppVariables.updateDefaultListLocalCoverPhotos(list: List<RegisterPhotoData>) {

    getDefaultListLocalCoverPhotos().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidLocalCoverPhoto] = list
        } else {
            defaultList.clear()
            defaultList.addAll(list)
        }
    }
}

/**
 * Follows the same append rule as the avatar list, on ValidLocalCoverPhoto.
 */
fun AppVariables.updateDefaultListLocalCoverPhotosAddMore(list: List<RegisterPhotoData>) {
    getDefaultListLocalCoverPhotos().let { defaultList ->
        if (defaultList.isEmpty()) {
            baseData[TypeBaseVariables.ValidLocalCoverPhoto] = list
        } else {
            defaultList.addAll(list)
        }
    }
}

fun AppVariables.clearDefaultListLocalCoverPhoto() {
    getDefaultListLocalCoverPhotos().let {
        if (!it.isEmpty()) {
            it.clear()
        }
    }
}

fun AppVariables.getDefaultListLocalCoverPhotos(callApi: () -> Unit, refresh: (List<RegisterPhotoData>) -> Unit) {
    getDefaultListLocalCoverPhotos().let {
        when {
            it.isEmpty() -> callApi.invoke()
            else -> refresh.invoke(it)
        }
    }
}
