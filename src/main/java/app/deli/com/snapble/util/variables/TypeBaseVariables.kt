/*
 * Defines the fixed set of keys that name each cached list in AppVariables.baseData; each list
 * file shown in this package reads and writes one of these keys.
 */
package app.deli.com.snapble.util.variables

/**
 * Each key is an object, and so a singleton, so a given key always points to the same slot in the
 * map.
 */
sealed class TypeBaseVariables {
    object ValidEvent: TypeBaseVariables()
    object ValidPartner: TypeBaseVariables()
    object ValidPromotion: TypeBaseVariables()
    object ValidMember: TypeBaseVariables()
    object ValidContact: TypeBaseVariables()
    object ValidPhotos: TypeBaseVariables()
    object ValidPosts: TypeBaseVariables()
    object ValidConversations: TypeBaseVariables()
    object ValidParentCategory: TypeBaseVariables()
    object ValidLocalAvatarPhoto: TypeBaseVariables()
    object ValidLocalCoverPhoto: TypeBaseVariables()
    object ValidChallenge: TypeBaseVariables()
    object ValidFile: TypeBaseVariables()
    object ValidReactMessage: TypeBaseVariables()
    object ValidLocalVideo: TypeBaseVariables()
}
