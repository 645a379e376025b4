/*
 * Lists the password and phone form validation outcomes as singleton objects, so a when over them
 * can be exhaustive without an else.
 */
package app.deli.com.snapble.ui.core.view.fragment

sealed class TypeValidationInput {
    object MissingOldPassword : TypeValidationInput()
    object MissingNewPassword : TypeValidationInput()
    object MissingConfirmPassword : TypeValidationInput()
    object NewPasswordNotEqual : TypeValidationInput()
    object ValidationIsValid : TypeValidationInput()
    object MissingInputPhone : TypeValidationInput()
}
