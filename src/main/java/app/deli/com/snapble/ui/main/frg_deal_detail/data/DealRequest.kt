/*
 * Query parameters shared by the deal detail lookups.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.data

import app.deli.com.snapble.util.constants.AppConstants

/**
 * Defaults to no deal id, the app's default location, page 1 and start time 0.
 */
data class DealRequest(var dealId   : String    = "",
					   var lat      : Double	= AppConstants.DEFAULT_LOCATION.latitude,
					   var lng      : Double	= AppConstants.DEFAULT_LOCATION.longitude,
					   var page     : Int       = 1,
					   var startTime: Long      = 0)
