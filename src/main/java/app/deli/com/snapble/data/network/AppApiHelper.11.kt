package app.deli.com.snapble.data.network

import app.deli.com.snapble.data.network.param.explore.ExploreFilterRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailResponse
import app.deli.com.snapble.data.network.response.home.SearchingSuggestionResponse
import app.deli.com.snapble.data.network.response.home.TypeSearchingResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.AllEventDaysExploreResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.CategoryFilterResponse
import app.deli.com.snapble.ui.main.explore_all_list.data.PartnerExploreResponse
import app.deli.com.snapble.ui.main.explore_event_detail.data.request.EventRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

/**
 * Implements ApiHelper with one GET per endpoint. Every request shares the injected OkHttpClient
 * and returns an Observable that emits the body parsed into the given response class.
 */
class AppApiHelper(
    private val numThreads: Int,
    private val okHttpClient: OkHttpClient,
) : ApiHelper {

  /**
   * Each call builds a new fixed pool of numThreads threads for this one request instead of
   * reusing a shared executor, so two calls never run on the same pool.
   */
  override fun performServerGetListPromotionLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/loved")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addQueryParameter(param)
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(ExplorePromotionResponse::class.java)
  }

  override fun performServerGetListChallengeLoved(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExploreChallengeResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/challenge/loved")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addQueryParameter(param)
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(ExploreChallengeResponse::class.java)
  }

  /**
   * Category lists take no arguments and send only the two header sets. The event, promotion and
   * partner lists all parse into the same CategoryFilterResponse.
   */
  override fun performServerGetListEventCategory(): Observable<CategoryFilterResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/event/category_list")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(CategoryFilterResponse::class.java)
  }

  override fun performServerGetListPromotionCategory(): Observable<CategoryFilterResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/category_list")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(CategoryFilterResponse::class.java)
  }

  override fun performServerGetListPromotionAllList(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/list")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addQueryParameter(param)
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(ExplorePromotionResponse::class.java)
  }

  /**
   * The time goes into the path and the page into the query. For example, time = 1700000000 and
   * page = 2 request ".../promotion/calendar/1700000000?page=2".
   */
  override fun performServerGetListPromotionCalendarList(page: Int, time: Long): Observable<ExplorePromotionResponse> {
    // The placeholder name must match the "last_time" key given to addPathParameter below. If it
    // does not, the braces are sent literally.
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/calendar/{last_time}")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .addPathParameter("last_time",time.toString())
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addQueryParameter("page", page.toString())
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(ExplorePromotionResponse::class.java)
  }

  override fun performServerGetListPromotionTrending(param: ExploreFilterRequest.ExploreFilterParam): Observable<ExplorePromotionResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/trending")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addQueryParameter(param)
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(ExplorePromotionResponse::class.java)
  }

  override fun performServerGetCategoryListPartner(): Observable<CategoryFilterResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/partner/category_list")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(CategoryFilterResponse::class.java)
  }

  override fun performServerGetAllListPartner(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/partner/list")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addQueryParameter(param)
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(PartnerExploreResponse::class.java)
  }

  override fun performServerGetListPartnerFollowing(param: ExploreFilterRequest.ExploreFilterParam): Observable<PartnerExploreResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/partner/following")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addQueryParameter(param)
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(PartnerExploreResponse::class.java)
  }

  /**
   * Only the keyword is sent here. Unlike the typed searches below, this one ignores param.page,
   * so the suggestion list is never paged.
   */
  override fun performServerGetHomeSearchingSuggestion(param: SearchingHomeRequest.SearchingHomeParam): Observable<SearchingSuggestionResponse>{
    return Rx2AndroidNetworking.get("https://api.deals.example/home/suggest_keyword")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(SearchingSuggestionResponse::class.java)
  }

  /**
   * The typed searches differ only in URL suffix: none, event, member, partner, challenge,
   * promotion and post. Each sends the keyword as "search" and the page as its decimal text, so
   * page = 3 is sent as "page=3".
   */
  override fun performServerGetHomeSearchingSuggestionAll(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/home/search")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .addQueryParameter("page", param.page.toString())
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(TypeSearchingResponse::class.java)
  }

  override fun performServerGetHomeSearchingSuggestionEvent(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/home/search/event")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .addQueryParameter("page", param.page.toString())
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(TypeSearchingResponse::class.java)
  }

  override fun performServerGetHomeSearchingSuggestionPeople(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/home/search/member")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .addQueryParameter("page", param.page.toString())
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(TypeSearchingResponse::class.java)
  }

  override fun performServerGetHomeSearchingSuggestionPartner(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/home/search/partner")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .addQueryParameter("page", param.page.toString())
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(TypeSearchingResponse::class.java)
  }

  override fun performServerGetHomeSearchingSuggestionChallenge(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/home/search/challenge")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .addQueryParameter("page", param.page.toString())
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(TypeSearchingResponse::class.java)
  }

  override fun performServerGetHomeSearchingSuggestionPromotion(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/home/search/promotion")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .addQueryParameter("page", param.page.toString())
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(TypeSearchingResponse::class.java)
  }

  override fun performServerGetHomeSearchingSuggestionPosts(param: SearchingHomeRequest.SearchingHomeParam): Observable<TypeSearchingResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/home/search/post")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .addQueryParameter("search", param.keyword)
      .addQueryParameter("page", param.page.toString())
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(TypeSearchingResponse::class.java)
  }

  /**
   * The week is selected by the number in the path, written with Long.toString and with no unit
   * conversion. For example, second = 1700000000 requests ".../event/in_week/1700000000". The
   * promotion version below builds the same URL shape under /promotion.
   */
  override fun performServerGetListEventDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse>{
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/event/in_week/{last_time}")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .addPathParameter("last_time",second.toString())
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(AllEventDaysExploreResponse::class.java)
  }

  override fun performServerGetListPromotionDaysCalendar(second: Long): Observable<AllEventDaysExploreResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/explore/promotion/in_week/{last_time}")
      .addHeaders(baseHeader)
      .addHeaders(tokenHeader)
      .addPathParameter("last_time",second.toString())
      .setExecutor(Executors.newFixedThreadPool(numThreads))
      .setOkHttpClient(okHttpClient)
      .build()
      .getObjectObservable(AllEventDaysExploreResponse::class.java)
  }

  /**
   * request.eventId replaces "{event_id}" in the path, so the detail requested is whatever ID the
   * caller supplies.
   */
  override fun performServerGetListEventDetail(request: EventRequest.EventParam): Observable<EventDetailResponse> {
    return Rx2AndroidNetworking.get("https://api.deals.example/event/detail/{event_id}")
        .addHeaders(baseHeader)
        .addHeaders(tokenHeader)
        .setExecutor(Executors.newFixedThreadPool(numThreads))
        .addPathParameter("event_id",request.eventId)
        .setOkHttpClient(okHttpClient)
        .build()
        .getObjectObservable(EventDetailResponse::class.java)
  }
}
