/*
 * Pairs a list position with nullable delete and download visibility flags.
 */
package app.deli.com.snapble.ui.custom.data

data class ShowOption(var position: Int = 0, var isShowDelete: Boolean? = null,
                      var isShowDownload: Boolean? = null)
