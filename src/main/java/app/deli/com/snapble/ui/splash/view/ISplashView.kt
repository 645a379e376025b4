/*
 * Splash screen's view contract, adding nothing to the core view interface.
 */
package app.deli.com.snapble.ui.splash.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ISplashView : ICoreView
