/*
 * Declares the personal home data calls on top of the detail-post contract. Both calls take the
 * same home index parameters and return an Observable of IndexHomeResponse, one for the news list
 * and one for ads.
 */
package app.deli.com.snapble.ui.main.personal_home.contract

import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.data.network.response.home.IndexHomeResponse
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract

import io.reactivex.Observable

interface IPersonalHomeContract: ICoreNewDetailPostContract {
    fun iPerformServerGetListHomeNew(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse>
    fun iPerformServerGetListHomeAds(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse>
}
