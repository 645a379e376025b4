/*
 * Pairs two values of independent types so they travel as one object.
 */
package app.deli.com.snapble.data.network.response

data class DataZip2<T,Y>(
    val data1 : T,
    val data2 : Y
)
