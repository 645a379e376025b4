/*
 * Marks the view side of the e-commerce order screen, adding nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IEcomMyOrderView : ICoreView {
}
