package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.home.IndexHomeResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomAddProductResponse
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailResponse
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomListSubCategoriesResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomMyCartResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomShoppingPageResponse
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.response.ReportReasonResponse
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomListProductResponse
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

// Rx2AndroidNetworking implementation of ApiHelper: post report, home ads,
// e-commerce shopping, cart, and delivery address endpoints.
class AppApiHelper
/**
 * numThreads sizes the fixed thread pool each request builds for itself, so it must be at least 1,
 * because Executors.newFixedThreadPool throws IllegalArgumentException below that. The same
 * okHttpClient is handed to every request.
 */
constructor(
    private val numThreads: Int,
    private val okHttpClient: OkHttpClient
) :
    ApiHelper {

    // GET and POST share this URL; the HTTP method alone selects listing report reasons versus
    // submitting a report. getTokenHeader() is read once, when this method builds the request.
    override fun performServerGetListReportPostDetail(): Observable<ReportReasonResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/user/post/report")
            .addHeaders(AppApiHelper.baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .build()
            .getObjectObservable(ReportReasonResponse::class.java)


    /**
     * Function for POST API with Post ID
     */
    override fun performServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/user/post/report")
            .addHeaders(AppApiHelper.baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(CoreResponse::class.java)


    /**
     * Function for PUT API with Post ID
     */
    override fun performServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.put("https://api.shopapp.example/user/post/hide")
            .addHeaders(AppApiHelper.baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .build()
            .getObjectObservable(CoreResponse::class.java)


    /**
     * Function for GET API home ads
     */
    override fun performServerGetNewsfeedAds(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/home/ads")
            .addHeaders(AppApiHelper.baseHeader)
            .setOkHttpClient(okHttpClient)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .addQueryParameter("page", request.page.toString())
            .build()
            .getObjectObservable(IndexHomeResponse::class.java)

    /**
     * Function for GET API ecom feed
     */
    override fun performServerGetShoppingPage(request: EcomRequest.EcomParam): Observable<EcomShoppingPageResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/feed")
            .addHeaders(AppApiHelper.baseHeader)
            .addQueryParameter(request)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomShoppingPageResponse::class.java)


    // The whole request object is passed as query parameters here, so every field it carries may
    // reach the server, not just paging.
    override fun performServerGetListCategories(request: EcomRequest.EcomParam): Observable<EcomListCategoriesResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/categories")
            .addHeaders(AppApiHelper.baseHeader)
            .addHeaders(getTokenHeader())
            .addQueryParameter(request)
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListCategoriesResponse::class.java)

    // The {category_id} placeholder can only be filled from the request object given to
    // addPathParameter. The request must therefore supply a category_id value, or the URL is sent
    // with the placeholder unreplaced.
    override fun performServerGetListSubCategories(request: EcomRequest.EcomParam): Observable<EcomListSubCategoriesResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/category/{category_id}/sub_categories")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListSubCategoriesResponse::class.java)

    // This follows the same path rule as the sub-category call. The category_id comes from the
    // request object, while page is sent separately as a query string.
    override fun performServerGetListProducts(request: EcomRequest.EcomParam): Observable<EcomListProductResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/category/{category_id}/products")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter(request)
            .addQueryParameter("page", request.page.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomListProductResponse::class.java)

    // The product_id comes from the request object's fields, with no explicit key like the cart
    // calls use.
    override fun performServerGetProductDetail(request: EcomRequest.EcomParam): Observable<EcomProductDetailResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/product/{product_id}")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter(request)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomProductDetailResponse::class.java)

    // The body is the Gson serialization of the whole request. If that output is not a JSON
    // object, the JSONObject constructor throws here, before any Observable is returned.
    override fun performServerPostProductToCart(request: EcomRequest.ListProductParam): Observable<EcomAddProductResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/product/add_cart")
            .addHeaders(AppApiHelper.baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomAddProductResponse::class.java)

    // step is sent as a plain query string, for example step=2 gives ".../ecom/cart?step=2".
    override fun performServerGetMyCart(step: Int): Observable<EcomMyCartResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/cart")
            .addHeaders(AppApiHelper.baseHeader)
            .addQueryParameter("step", step.toString())
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomMyCartResponse::class.java)

    // Kotlin has no checked exceptions, so this only tells Java callers that building the body can
    // throw JSONException. That throw happens synchronously, not through onError. cartId goes both
    // in the path and, with every other field, in the body.
    @Throws(JSONException::class)
    override fun performServerPutProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.put("https://api.shopapp.example/ecom/cart/{cart_id}/update_product")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter("cart_id", request.cartId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    // A DELETE with no body identifies the line purely by the two path ids. The reply is parsed
    // with the same type as add-to-cart, not CoreResponse.
    override fun performServerDeleteProductInCart(request: EcomRequest.EcomProductParam): Observable<EcomAddProductResponse> =
        Rx2AndroidNetworking.delete("https://api.shopapp.example/ecom/cart/{cart_id}/product/{product_cart_id}")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter("cart_id", request.cartId)
            .addPathParameter("product_cart_id", request.productCartId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomAddProductResponse::class.java)

    // The body is a fresh param holding only quantity, so cartId and productId travel solely in
    // the path. Every other field takes its constructor default rather than the caller's value.
    // For example, quantity = 3 sends only that value, under whatever name Gson gives the field.
    override fun performServerPostQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/cart/{cart_id}/product/{product_id}/add")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter("cart_id", request.cartId)
            .addPathParameter("product_id", request.productId)
            .addJSONObjectBody(JSONObject(Gson().toJson(
                EcomRequest.EcomProductParam(quantity = request.quantity))))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    // This mirrors the add call; only the final path segment differs, "/sub" instead of "/add".
    // The body carries nothing but quantity.
    override fun performServerPostSubQuantityProductInCart(request: EcomRequest.EcomProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/cart/{cart_id}/product/{product_id}/sub")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter("cart_id", request.cartId)
            .addPathParameter("product_id", request.productId)
            .addJSONObjectBody(JSONObject(Gson().toJson(
                EcomRequest.EcomProductParam(quantity = request.quantity))))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    // The list is scoped by the token header alone; no user id is sent.
    override fun performServerGetListAddressUser(): Observable<EcomAddressResponse> =
        Rx2AndroidNetworking.get("https://api.shopapp.example/ecom/user/delivery_address")
            .addHeaders(AppApiHelper.baseHeader)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(EcomAddressResponse::class.java)

    // The new address is sent whole in the body with no id in the path, so any id field in the
    // request is just part of the JSON.
    override fun performServerPostAddressUser(request: EcomRequest.EcomUserParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/user/add_delivery_address")
            .addHeaders(AppApiHelper.baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    // addressId is passed separately from the request, so the path id decides which address
    // changes, whatever the body contains.
    override fun performServerPutAddressUser(addressId: String, request: EcomRequest.EcomUserParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.put("https://api.shopapp.example/ecom/user/delivery_address/{address_id}")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter("address_id", addressId)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    // Only the path id is sent, with no body.
    override fun performServerDeleteAddressUser(addressId: String): Observable<CoreResponse> =
        Rx2AndroidNetworking.delete("https://api.shopapp.example/ecom/user/delivery_address/{address_id}")
            .addHeaders(AppApiHelper.baseHeader)
            .addPathParameter("address_id", addressId)
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

    // The full LikeProductParam becomes the body. A JSONException from the JSONObject constructor
    // here surfaces at call time, the same as the other body-building methods.
    override fun performServerPostLikeProduct(request: EcomRequest.LikeProductParam): Observable<CoreResponse> =
        Rx2AndroidNetworking.post("https://api.shopapp.example/ecom/user/like_product")
            .addHeaders(AppApiHelper.baseHeader)
            .addJSONObjectBody(JSONObject(Gson().toJson(request)))
            .addHeaders(getTokenHeader())
            .setExecutor(Executors.newFixedThreadPool(numThreads))
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectObservable(CoreResponse::class.java)

}
