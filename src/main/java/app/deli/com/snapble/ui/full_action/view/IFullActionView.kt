/*
 * View contract for the full-action screen, adding nothing to ICoreNavigationView.
 */
package app.deli.com.snapble.ui.full_action.view

import app.deli.com.snapble.ui.core.sub.navigation.ICoreNavigationView

interface IFullActionView: ICoreNavigationView
