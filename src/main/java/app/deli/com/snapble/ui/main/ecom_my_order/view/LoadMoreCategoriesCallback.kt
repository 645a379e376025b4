/*
 * Turns a page number into a categories request on the fragment's presenter; only page is set in
 * EcomParam, so the other parameters keep their defaults.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.view

import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest

class LoadMoreCategoriesCallback(private val fragment: EcomMyOrderFragment):(Int)->Unit {
   override fun invoke(page: Int) {
      fragment.apply {
         presenter.pPerformServerGetListCategories(
            EcomRequest.EcomParam(
               page = page
            )
         )
      }

   }
}
