/*
 * Order screen view contract, adding nothing beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.ecom_order.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IEcomOrderView : ICoreView
