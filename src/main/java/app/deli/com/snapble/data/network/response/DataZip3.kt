/*
 * Bundles three values of independent types into one object, with positional names.
 */
package app.deli.com.snapble.data.network.response

data class DataZip3<T,Y,Z>(
    val data1 : T,
    val data2 : Y,
    val data3 : Z
)
