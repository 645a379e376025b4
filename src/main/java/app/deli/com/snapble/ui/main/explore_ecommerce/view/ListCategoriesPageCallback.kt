/*
 * Turns a page number into a presenter request for that page of categories.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view

import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest

class ListCategoriesPageCallback(
    private val fragment: EcommerceFragment
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        fragment.presenter.pPerformServerGetListCategories(
            EcomRequest.EcomParam(page)
        )
    }
}
