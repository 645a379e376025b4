/*
 * Marker view type that the verify-phone presenter is parameterised with.
 */
package app.deli.com.snapble.ui.main.verify_phone_number.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IVerifyPhoneView : ICoreView
