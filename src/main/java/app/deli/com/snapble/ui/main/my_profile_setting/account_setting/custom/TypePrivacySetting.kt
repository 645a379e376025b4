/*
 * Privacy choices with Int codes 0 to 2, which CustomPrivacySetting matches on and passes to
 * callers.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.custom

sealed class TypePrivacySetting(val type: Int) {
    object NoFollow: TypePrivacySetting(0)
    object RequestFollow: TypePrivacySetting(1)
    object AcceptFollow: TypePrivacySetting(2)
}
