package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppCredentialsResponse
import app.deli.com.snapble.data.network.response.explore.ExploreShoppingResponse
import app.deli.com.snapble.ui.main.cart_detail.data.request.EcomFollowRequest
import app.deli.com.snapble.ui.main.ecom_info.data.request.EcomCountryRequest
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomCountryResponse
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomMyOrderResponse
import app.deli.com.snapble.ui.main.ecom_my_order.data.response.EcomOrderDetailResponse
import app.deli.com.snapble.ui.main.ecom_order.data.response.EcomCheckOutResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchResponse
import app.deli.com.snapble.ui.main.shopping_category.data.request.EcomFilterRequest
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomListProductResponse
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomShoppingFilterResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Every request adds the base header and then the token header. Each request runs on a fixed pool
 * of numThreads threads and uses the shared okHttpClient. Each method returns an Observable that
 * parses the response into the given response class.
 */
class AppApiHelper : ApiHelper {
    /**
     * This is the thread count for the fixed pool that each request builds in setExecutor.
     */
    private val numThreads: Int
    private val okHttpClient: OkHttpClient

    /**
     * The cart id fills the {cart_id} path segment. The note goes as a form body field, not as
     * JSON.
     */
    override fun performServerPostCheckout(cartId: String, note: String): Observable<EcomCheckOutResponse> {
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/ecom/cart/{cart_id}/check_out")
            .addHeaders(getBaseHeader())
            .addPathParameter("cart_id", cartId)
            .addBodyParameter("note", note)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCheckOutResponse::class.java)
        return observable
    }

    /**
     * Page is sent as a string query parameter.
     */
    override fun performServerGetMyOrder(page: Int): Observable<EcomMyOrderResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/user/orders")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("page", page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomMyOrderResponse::class.java)
        return observable
    }

    override fun performServerGetListCountries(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/countries")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    override fun performServerGetListCities(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        // The whole param object fills the path placeholders. Its serialized field names must
        // include "country_id" for this route.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/country/{country_id}/cities")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    override fun performServerGetListDistricts(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        // This reuses EcomCountryParam, so the param must carry a "city_id" field. A country id
        // alone will not fill this placeholder.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/city/{city_id}/districts")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    override fun performServerGetListWards(request: EcomCountryRequest.EcomCountryParam): Observable<EcomCountryResponse> {
        // Same param type again. Here the path needs "district_id" from the request object.
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/district/{district_id}/wards")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomCountryResponse::class.java)
        return observable
    }

    /**
     * This PUT carries no body. The address id in the path is the only input.
     */
    override fun performServerPutSetDefaultAddress(addressId: String): Observable<CoreResponse> {
        val observable = Rx2AndroidNetworking.put("https://api.shop.example/ecom/user/delivery_address/{address_id}/set_default")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("address_id", addressId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    /**
     * The request is turned into JSON by Gson and then wrapped in a JSONObject. The body's keys
     * are therefore Gson's field names for EcomFollowParam.
     */
    override fun performServerPostFollowShop(request: EcomFollowRequest.EcomFollowParam): Observable<CoreResponse> {
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/ecom/user/follow_shop")
            .addHeaders(getBaseHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    override fun performServerGetOrderDetail(orderId: String): Observable<EcomOrderDetailResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/user/order/{order_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("order_id", orderId)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomOrderDetailResponse::class.java)
        return observable
    }

    override fun performServerGetListExploreProduct(): Observable<ExploreShoppingResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/explore/products")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(ExploreShoppingResponse::class.java)
        return observable
    }

    override fun performServerGetFilterProperty(): Observable<EcomShoppingFilterResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/filter_properties")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomShoppingFilterResponse::class.java)
        return observable
    }

    /**
     * The filter parameters go as a JSON body built from the request object. This is a POST even
     * though it returns a product list.
     */
    override fun performServerPostFilterProperty(request: EcomFilterRequest.FilterParam): Observable<EcomListProductResponse> {
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/ecom/product/filters")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListProductResponse::class.java)
        return observable
    }

    override fun performServerGetEcomKeyword(): Observable<CoreResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/keywords")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    /**
     * The keyword is sent under the query name "search" alongside the page number.
     */
    override fun performServerGetHomeSearchingSuggestionShopping(
        request: SearchingHomeRequest.SearchingHomeParam
    ): Observable<EcomSearchResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/ecom/search")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("search", request.keyword)
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomSearchResponse::class.java)
        return observable
    }

    /**
     * The room to create is sent as a JSON body serialized from CreateXmppRoom.
     */
    override fun performServerPostXmppConversation(param: CreateXmppRoom): Observable<XmppConversationDetailResponse> {
        val observable = Rx2AndroidNetworking.post("https://api.shop.example/xmpp/conversation")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addJSONObjectBody(JSONObject(Gson().toJson(param)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppConversationDetailResponse::class.java)
        return observable
    }

    override fun performServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse> {
        // Search, include_hidden and page are always sent. Only "type" depends on the request, and
        // it is added below.
        val requestBuilder = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/conversations")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addQueryParameter("search", request.search)
            .addQueryParameter("include_hidden", request.include_hidden.toString())
            .addQueryParameter("page", request.page.toString())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)

        // The type filter is optional. When it is null, the "type" query parameter is left out
        // entirely rather than sent as the text "null". This is why the builder is held in a
        // variable until build() is called.
        request.type?.let {
            requestBuilder.addQueryParameter("type", it.toString())
        }

        val observable = requestBuilder
            .build()
            .getObjectObservable(XmppConversationResponse::class.java)
        return observable
    }

    /**
     * Only request.id is used from XmppRoomRequest. It fills {group_id}.
     */
    override fun performServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/conversation/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", request.id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppConversationDetailResponse::class.java)
        return observable
    }

    /**
     * The full XmppRoomEdit is serialized into the body, so its id is sent both in the path and
     * inside the JSON.
     */
    override fun performServerPutXmppConversationDetail(request: XmppRoomEdit): Observable<CoreResponse> {
        val observable = Rx2AndroidNetworking.put("https://api.shop.example/xmpp/conversation/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", request.id)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    /**
     * The group id is passed straight into the path with no body.
     */
    override fun performServerDeleteXmppConversationDetail(id: String): Observable<CoreResponse> {
        val observable = Rx2AndroidNetworking.delete("https://api.shop.example/xmpp/conversation/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)
        return observable
    }

    /**
     * The literal "check" segment comes before {group_id}, so this route stays distinct from the
     * plain conversation detail route.
     */
    override fun performServerCheckXmppConversationDetail(id: String): Observable<XmppConversationDetailResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/conversation/check/{group_id}")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .addPathParameter("group_id", id)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppConversationDetailResponse::class.java)
        return observable
    }

    /**
     * There is no request input. The credentials depend only on the headers sent.
     */
    override fun performServerGetXmppCredentials(): Observable<XmppCredentialsResponse> {
        val observable = Rx2AndroidNetworking.get("https://api.shop.example/xmpp/credentials")
            .addHeaders(getBaseHeader())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(XmppCredentialsResponse::class.java)
        return observable
    }
}
