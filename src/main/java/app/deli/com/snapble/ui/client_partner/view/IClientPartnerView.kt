/*
 * View contract for the partner screen; declares nothing beyond `ICoreView`.
 */
package app.deli.com.snapble.ui.client_partner.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IClientPartnerView : ICoreView {
}
