/*
 * Lets the user pick a location by panning a map. Whenever the camera settles, its target is
 * reverse-geocoded off the UI thread, and the result is stored in lastCurrent and shown under the
 * map. The select button hands lastCurrent to the main activity. initMap finds the child
 * SupportMapFragment and requests the map; onMapReady then centers on lastCurrent and installs the
 * idle listener. googleMap is cleared in clearData and onDestroy, so moveMapToLocation does
 * nothing until a map is delivered again.
 */
package app.deli.com.snapble.ui.main.share_location.view

import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import android.util.Log
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ShareLocationData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment
import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract
import app.deli.com.snapble.ui.main.share_location.presenter.ShareLocationPresenter
import app.deli.com.snapble.util.constants.AppConstants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import javax.inject.Inject

class ShareLocationMapFragment : CoreFragment(), IShareLocationView, OnMapReadyCallback {

    @Inject
    lateinit var presenter: ShareLocationPresenter<IShareLocationView, IShareLocationContract>

    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null

    /**
     * Starts at AppConstants.DEFAULT_LOCATION_FULL and is replaced only inside the idle-listener
     * callback; the button sends whatever value it holds at click time.
     */
    var lastCurrent = AppConstants.DEFAULT_LOCATION_FULL

    companion object{
        val TAG = "ShareLocationMapFragment"

        fun newInstance() : ShareLocationMapFragment{
            return ShareLocationMapFragment()
        }
    }

    override fun initListener() {
        // Safe calls mean no listener is set if the view or the button is absent when this runs.
        view?.findViewById<Button>(R.id.btnSelectLocation)?.apply {
            setOnClickListener {
                validMainActivity {
                    it.selectCurrentLocation(lastCurrent)
                }
            }
        }
    }

    override fun initMap() {
        // The safe cast leaves mapFragment null if the id is missing or is not a
        // SupportMapFragment, and then no map is requested.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapShareLocation) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

    }

    override fun getInflateView() = R.layout.layout_share_location_map

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initShrinkClick() {
    }

    override fun initMenuTop() {
    }

    override fun initData() {
    }

    override fun getTagFragment(): String = TAG

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
    }

    override fun clearData() {
        super.clearData()
        googleMap = null
        mapFragment?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        googleMap = null
        mapFragment?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun refreshLayout() {
    }

    override fun onMapReady(p0: GoogleMap?) {

        // The !! throws if the callback delivers a null map.
        googleMap = p0!!
        googleMap?.apply {
            moveMapToLocation(LatLng(lastCurrent.lat, lastCurrent.lon))


            // Runs after each pan or zoom comes to rest, so lastCurrent follows the map center
            // rather than a tap.
            setOnCameraIdleListener {
                cameraPosition?.target?.apply {
                    Log.d(TAG, "setOnCameraIdleListener lat= $latitude lon= $longitude")
                    // The serial executor runs lookups one at a time, in order, off the UI thread,
                    // because Geocoder.getFromLocation blocks.
                    AsyncTask.SERIAL_EXECUTOR.execute {
                        val address = getCompleteAddressString(latitude, longitude)
                        // If the fragment is detached, activity is null and the result is dropped.
                        activity?.runOnUiThread {
                            address?.apply {
                                Log.d(TAG, "setOnCameraIdleListener address= $this")
                                // Pairs the address with the coordinates captured when this camera
                                // stop happened, not the current camera position.
                                lastCurrent = ShareLocationData(latitude,longitude, address)

                                view?.findViewById<AppCompatTextView>(R.id.lbSubAddressLocation)?.apply {
                                    text = address
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun moveMapToLocation(location: LatLng) {
        googleMap?.apply {
            // A (0.0, 0.0) point counts as missing and is replaced by lastCurrent; LatLng(0.0,
            // 5.0) is used as given.
            val tmpLocation = if (location.latitude == 0.0 && location.longitude == 0.0) {
                LatLng(lastCurrent.lat,lastCurrent.lon)
            }else{
                LatLng(location.latitude, location.longitude)
            }

            // Every move resets the zoom to 14.
            animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(tmpLocation).zoom(14f).build()
                )
            )
        }

    }

    /**
     * Asks Geocoder for at most one address and joins all its lines, each followed by a newline;
     * lines "A" and "B" give "A\nB\n".
     */
    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String? {
        var strAdd: String? = ""
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses: List<Address> = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            // An empty result throws here, and the catch then returns strAdd's initial value, just
            // as it does for geocoder I/O errors.
            val returnedAddress = addresses[0]
            val strReturnedAddress = StringBuilder("")
            // maxAddressLineIndex is inclusive; when it is -1 the loop is skipped and the builder
            // stays empty.
            for (i in 0..returnedAddress.maxAddressLineIndex) {
                strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
            }
            strAdd = strReturnedAddress.toString()
            Log.d(TAG, "getCompleteAddressString= $strReturnedAddress")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "Canont get Address!")
        }
        return strAdd
    }
}
