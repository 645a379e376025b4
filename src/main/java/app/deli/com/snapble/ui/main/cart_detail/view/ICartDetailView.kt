/*
 * Marks the cart detail screen's view as an ICoreView, and adds no members of its own.
 */
package app.deli.com.snapble.ui.main.cart_detail.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface ICartDetailView : ICoreView
