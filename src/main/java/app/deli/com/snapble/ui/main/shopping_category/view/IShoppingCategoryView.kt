/*
 * View contract for the shopping category; it adds no members beyond ICoreView.
 */
package app.deli.com.snapble.ui.main.shopping_category.view

import app.deli.com.snapble.ui.core.view.ICoreView

interface IShoppingCategoryView : ICoreView
