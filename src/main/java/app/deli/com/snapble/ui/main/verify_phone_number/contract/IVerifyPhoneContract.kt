/*
 * Interactor type for the verify phone screen; adds nothing to ICoreInteractor.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor

interface IVerifyPhoneContract : ICoreInteractor
