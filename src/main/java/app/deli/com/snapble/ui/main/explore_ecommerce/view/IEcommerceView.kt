/*
 * Gives the ecommerce view only what ICoreView declares.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IEcommerceView : ICoreView {

}
