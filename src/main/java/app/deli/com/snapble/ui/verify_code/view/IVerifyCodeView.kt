/*
 * Marks the verification-code screen's view, adding nothing to the core view.
 */
package app.deli.com.snapble.ui.verify_code.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IVerifyCodeView : ICoreView
