package app.deli.com.snapble.data.network.param

// Paged request body filtered by location.
class IndexingRequest {

    data class IndexingParam constructor(
        internal val limit: Int,
        internal val page: Int,
        internal val location: ListMapEventRequest.LocationMap
    )
}
