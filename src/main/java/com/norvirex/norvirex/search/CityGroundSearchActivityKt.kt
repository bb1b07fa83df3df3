/*
 * Lets the user pick either a city or one or more grounds, and hands the choice back to the
 * calling activity through setResult. loadInitialData reads the intent extras to choose city mode,
 * single-ground mode or tournament mode, and fills an adapter from local storage. setupViews then
 * wires the list taps, the text filter and the buttons. Once a Location reaches S0, nearby grounds
 * are fetched page by page and the map is requested, and its clusters are rebuilt from the ground
 * adapter's filtered rows as the text changes. In tournament mode TournamentGroundCallback shows
 * the tournament's own grounds, and picks collect in selectedGrounds until binding.c returns them
 * all.
 */
package com.norvirex.norvirex.search

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.GroundClusterItem
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.microsoft.clarity.b7.q
import androidx.core.content.ContextCompat
import com.microsoft.clarity.m6.f
import com.microsoft.clarity.m6.g
import com.microsoft.clarity.o7.i0
import com.microsoft.clarity.z6.v
import org.json.JSONException

/**
 * Acts as the map callback through OnMapReadyCallback and overrides S0, which receives a Location
 * from the base class g.
 */
class CityGroundSearchActivityKt : g(), OnMapReadyCallback {

    var groundAdapter: SearchGroundAdapter? = null
    var cityAdapter: SearchCityAdapter? = null
    /**
     * Set from extra_is_city_search. When true, list taps return a City and the text filters
     * cityAdapter instead of groundAdapter.
     */
    private var isCitySearch = false
    /**
     * Read only by onCreateOptionsMenu, so a change takes effect only after invalidateOptionsMenu.
     */
    private var showLocationAction = false
    /**
     * Set from is_tournament_match. When true, ground taps toggle membership in selectedGrounds
     * instead of returning a single ground.
     */
    private var isTournamentMatch = false
    /**
     * Sent with both ground requests and stamped into grounds typed by hand through binding.b. It
     * stays 0 in city mode.
     */
    private var cityId = 0
    /**
     * A value above 0 makes loadInitialData load the tournament's grounds instead of the local
     * list.
     */
    private var tournamentId = 0
    var clusterManager: com.google.maps.android.clustering.ClusterManager<GroundClusterItem>? = null
    /**
     * Assigned only in onMapReady, so any use must check isInitialized or run after the map is
     * ready.
     */
    private lateinit var googleMap: GoogleMap
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Set in S0. The text watcher touches the map only while this is true.
     */
    private var hasLocation = false
    /**
     * Records which of binding.g and binding.f was tapped last, so fetchNearbyGrounds can restore
     * that state after a reload.
     */
    private var isSearchVisible = false
    private lateinit var binding: i0
    private var cities = ArrayList<City>()
    /**
     * Backing list for groundAdapter in ground mode. fetchNearbyGrounds replaces it on the first
     * page and appends to it on later pages.
     */
    private var grounds = ArrayList<Ground>()
    private var tournamentGrounds = ArrayList<Ground>()
    /**
     * Grounds picked in tournament mode. It is seeded from the extraGroundList extra and returned
     * under the same key by binding.c.
     */
    private var selectedGrounds = ArrayList<Ground>()

    /**
     * Uses binding throughout, so it runs after onCreate has inflated it.
     */
    private fun setupViews() {
        binding.j.layoutManager = LinearLayoutManager(this@CityGroundSearchActivityKt, LinearLayoutManager.VERTICAL, false)
        binding.j.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                v.c2(this@CityGroundSearchActivityKt)
                val intent = Intent()
                // City mode returns the tapped City under the key city_id and closes. Ground mode
                // hands the row index to onGroundItemClick.
                if (isCitySearch) {
                    binding.e.setText(cityAdapter?.data?.get(position)?.cityName)
                    val city: City? = cityAdapter?.data?.get(position)
                    intent.putExtra("city_id", city)
                    setResult(Activity.RESULT_OK, intent)
                    this@CityGroundSearchActivityKt.supportFinishAfterTransition()
                } else {
                    onGroundItemClick(position)
                }
            }
        })

        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Everything in this branch runs only when v.l2 returns false for the current
                // text. Otherwise binding.b, binding.i and binding.j are hidden and the map is
                // cleared.
                if (!v.l2(binding.e.text.toString())) {
                    if (isCitySearch) {
                        cityAdapter?.filter?.filter(s)
                    } else {
                        groundAdapter?.filter?.filter(s)
                        // The empty check runs 200 ms after the filter request rather than at
                        // once, so it reads groundAdapter.data as it stands then. With no rows,
                        // binding.b is shown and the map is cleared. With rows, the map is redrawn
                        // from them.
                        binding.e.postDelayed({
                            if (groundAdapter?.data != null && groundAdapter?.data?.size == 0) {
                                binding.b.visibility = View.VISIBLE
                                if (hasLocation) {
                                    clearMap()
                                }
                            } else {
                                binding.b.visibility = View.GONE
                                if (hasLocation) {
                                    showGroundsOnMap()
                                }
                            }
                        }, 200)
                    }

                    // With a location, the visible toggle decides what is shown, and each early
                    // return skips the final statement. For example, when hasLocation is true and
                    // binding.f is visible, binding.i is shown and binding.j is left as it was.
                    if (hasLocation) {
                        if (binding.g.visibility == View.VISIBLE) {
                            binding.j.visibility = View.VISIBLE
                            return
                        }
                    }

                    if (hasLocation) {
                        if (binding.f.visibility == View.VISIBLE) {
                            binding.i.visibility = View.VISIBLE
                            return
                        }
                    }

                    binding.j.visibility = View.VISIBLE
                } else {
                    binding.b.visibility = View.GONE
                    binding.i.visibility = View.GONE
                    binding.j.visibility = View.GONE
                    if (hasLocation) {
                        clearMap()
                    }
                }
            }
        })

        // Outside tournament mode, returns a new Ground with id 0, the typed name and cityId. In
        // tournament mode it first removes any entry with the same name, so repeated taps with the
        // same text keep only one copy.
        binding.b.setOnClickListener {
            if (!isTournamentMatch) {
                v.c2(this@CityGroundSearchActivityKt)
                val intent = Intent()
                intent.putExtra("extra_ground_id", Ground(0, binding.e.text.toString(), cityId))
                setResult(Activity.RESULT_OK, intent)
                this@CityGroundSearchActivityKt.supportFinishAfterTransition()
            } else {
                removeSelectedGround(0, binding.e.text.toString())
                selectedGrounds.add(Ground(0, binding.e.text.toString(), cityId))
                if (selectedGrounds.size > 0) {
                    binding.h.visibility = View.VISIBLE
                    updateSelectedGroundNames()
                } else {
                    binding.h.visibility = View.GONE
                }
            }
        }

        // The action depends on the button's current text. btn_add_grounds returns the whole
        // selectedGrounds list. add_ground, which TournamentGroundCallback sets, switches from the
        // tournament list to the general ground search.
        binding.c.setOnClickListener {
            if (binding.c.text.toString() == getString(R.string.btn_add_grounds)) {
                v.c2(this@CityGroundSearchActivityKt)
                val intent = Intent()
                intent.putExtra("extraGroundList", selectedGrounds)
                setResult(Activity.RESULT_OK, intent)
                this@CityGroundSearchActivityKt.supportFinishAfterTransition()
            } else if (binding.c.text.toString() == getString(R.string.add_ground)) {
                switchToGroundSearch()
            }
        }

        // binding.g and binding.f form a two-state toggle: tapping one hides it, shows the other
        // and swaps binding.j for binding.i. isSearchVisible records which state is active.
        binding.g.setOnClickListener {
            binding.f.visibility = View.VISIBLE
            binding.g.visibility = View.GONE
            if (!v.l2(binding.e.text.toString())) {
                binding.i.visibility = View.VISIBLE
            }
            binding.j.visibility = View.GONE
            v.c2(this@CityGroundSearchActivityKt)
            isSearchVisible = true
        }
        binding.f.setOnClickListener {
            binding.g.visibility = View.VISIBLE
            binding.f.visibility = View.GONE
            binding.i.visibility = View.GONE
            if (!v.l2(binding.e.text.toString())) {
                binding.j.visibility = View.VISIBLE
            }
            isSearchVisible = false
        }
    }

    /**
     * Guarded because the text watcher can call this before onMapReady has run.
     */
    private fun clearMap() {
        if (!::googleMap.isInitialized) return
        googleMap.clear()
        clusterManager?.clearItems()
    }

    private fun requestLocationUpdates() {
        // Intervals are in milliseconds, so 5 * 1000 gives 5000 ms for both the normal and the
        // fastest update interval.
        val locationRequest = LocationRequest()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(5 * 1000.toLong()) // 5 seconds
            .setFastestInterval(5 * 1000.toLong()) // 5 second

        val locationSettingsRequest = f()
            .c(locationRequest)
            .b(3 * 1000.toLong())
            .a()
        // The settings request built around locationRequest is handed to q2 from the base class.
        q2(locationSettingsRequest)
    }

    /**
     * Loads active grounds near the point for cityId. It follows pagination by calling itself with
     * the reply's nextPage and datetime until no next page remains. A null pageNo marks the first
     * call and starts a fresh grounds list, so rows from all pages accumulate. groundAdapter is
     * rebuilt only after the last page, so the list changes once per load. lastSeenId is passed
     * along unchanged.
     */
    private fun fetchNearbyGrounds(latitude: Double, longitude: Double, pageNo: Long?, datetime: Long?, lastSeenId: Long?) {
        val apiCallback: com.microsoft.clarity.d7.n = object : com.microsoft.clarity.d7.n() {
            override fun a(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    com.microsoft.clarity.xl.e.b("get_near_by_matches $error")
                    com.microsoft.clarity.z6.g.A(this@CityGroundSearchActivityKt, error.message!!)
                } else {
                    try {
                        com.microsoft.clarity.xl.e.b("get_near_by_matches  " + baseResponse!!.getJsonArray())
                        try {
                            if (pageNo == null) {
                                grounds = ArrayList()
                            }

                            val jsonArray = baseResponse.getJsonArray()
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val len = jsonArray.length()
                                for (i in 0 until len) {
                                    val ground = Ground(jsonArray.getJSONObject(i))
                                    // Rows whose isActive is not 1 are dropped, so they never
                                    // reach the adapter or the map.
                                    if (ground.isActive == 1) {
                                        grounds.add(ground)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Example: the reply to the first call names page 2 as next, so the
                        // request repeats with pageNo 2. That reply has no next page and falls
                        // into the else branch, where grounds now holds rows from both pages.
                        if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                            fetchNearbyGrounds(latitude, longitude, baseResponse.getPage().nextPage, baseResponse.getPage().datetime, lastSeenId)
                        } else {
                            if (grounds.isNotEmpty()) {
                                if (selectedGrounds.size > 0) {
                                    binding.h.visibility = View.VISIBLE
                                    updateSelectedGroundNames()
                                    // Marks grounds whose pkGroundId matches a selected ground, so
                                    // the new adapter shows them as chosen. For ids [3, 7, 9] with
                                    // selected [7], only the middle ground is marked.
                                    for (i in 0 until grounds.size) {
                                        for (j in 0 until selectedGrounds.size) {
                                            if (grounds[i].pkGroundId == selectedGrounds[j].pkGroundId) {
                                                grounds[i].isSelected = true
                                            }
                                        }
                                    }
                                }
                                groundAdapter = SearchGroundAdapter(this@CityGroundSearchActivityKt, R.layout.raw_city_search, grounds, isTournamentMatch)
                                binding.j.adapter = groundAdapter

                                // Reapply the search text after adapter is set
                                val searchText = binding.e.text
                                if (!searchText.isNullOrEmpty()) {
                                    // Trigger the filter to apply search
                                    binding.e.setText(binding.e.text)
                                    binding.e.setSelection(binding.e.text?.length ?: 0)
                                }
                            }

                            // Restores the binding.g and binding.f toggle that isSearchVisible
                            // recorded.
                            binding.g.visibility = if (isSearchVisible) View.GONE else View.VISIBLE
                            binding.f.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // The request is tagged get_near_by_matches, and its reply goes to apiCallback above.
        com.microsoft.clarity.d7.a.b(
            "get_near_by_matches",
            NorviRex.apiService.getNearByMatches(
                v.m4(this@CityGroundSearchActivityKt),
                NorviRex.getInstance().accessToken2, cityId, latitude, longitude, pageNo, datetime, null, 5000
            ),
            apiCallback
        )
    }

    /**
     * Stores the coordinates and sets hasLocation before fetching, so the text watcher starts
     * redrawing the map from then on. getMapAsync later calls onMapReady, which assigns googleMap.
     * r2 from the base class is called last.
     */
    override fun S0(location: Location) {
        com.microsoft.clarity.xl.e.b("Found location " + location.latitude + " " + location.longitude)
        latitude = location.latitude
        longitude = location.longitude
        hasLocation = true

        fetchNearbyGrounds(location.latitude, location.longitude, null, null, null)
        val supportMapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
        r2()
    }

    private fun fetchTournamentGrounds() {
        // A dialog from v.O3 is passed to the callback, which hands it to v.b2 as soon as the
        // reply arrives.
        val apiCallback = TournamentGroundCallback(v.O3(this, true), this)
        com.microsoft.clarity.d7.a.b(
            "getTournamentGroundData",
            NorviRex.apiService.getTournamentGroundList(
                v.m4(this@CityGroundSearchActivityKt),
                NorviRex.getInstance().accessToken2, tournamentId, cityId
            ),
            apiCallback
        )
    }

    /**
     * Picks the mode from the intent extras. In ground mode the list starts from local storage for
     * cityId. A tournament_id above 0 fetches the tournament's grounds and hides the location
     * action; otherwise groundAdapter is built from the local list and the action is shown.
     */
    private fun loadInitialData() {
        // Load data from DB
        val db = com.microsoft.clarity.n7.DataStore(this)
        isCitySearch = intent.extras?.getBoolean("extra_is_city_search") ?: false
        isTournamentMatch = intent.extras?.getBoolean("is_tournament_match") ?: false
        if (isCitySearch) {
            v.Z2(binding.e, this)
            binding.d.transitionName = "search"
            title = getString(R.string.title_search_city)
            cities = db.c0()
            cityAdapter = SearchCityAdapter(this, R.layout.raw_city_search, cities)
            binding.j.adapter = cityAdapter
        } else {
            cityId = intent.extras?.getInt("city_id") ?: 0
            title = getString(R.string.add_ground)
            grounds = db.U0(cityId)
            if (isTournamentMatch) {
                // A missing extra falls back to an empty list. Matching local grounds are then
                // marked as selected, the same way fetchNearbyGrounds marks them.
                selectedGrounds = intent.extras?.getParcelableArrayList<Ground>("extraGroundList") ?: ArrayList<Ground>()
                if (selectedGrounds.size > 0) {
                    binding.h.visibility = View.VISIBLE
                    updateSelectedGroundNames()
                    for (i in 0 until grounds.size) {
                        for (j in 0 until selectedGrounds.size) {
                            if (grounds[i].pkGroundId == selectedGrounds[j].pkGroundId) {
                                grounds[i].isSelected = true
                            }
                        }
                    }
                }
            }

            // Without this extra, tournamentId keeps its initial value of 0, which selects the
            // plain ground search below.
            if (intent.hasExtra("tournament_id")) {
                tournamentId = intent.extras?.getInt("tournament_id", 0) ?: 0
            }

            if (tournamentId > 0) {
                binding.l.visibility = View.VISIBLE
                binding.d.visibility = View.GONE

                fetchTournamentGrounds()
                showLocationAction = false
            } else {
                v.Z2(binding.e, this)
                binding.d.transitionName = "searchGround"

                groundAdapter = SearchGroundAdapter(this, R.layout.raw_city_search, grounds, isTournamentMatch)
                binding.j.adapter = groundAdapter
                showLocationAction = true
            }
        }
        // Makes onCreateOptionsMenu run again, so action_location follows the showLocationAction
        // value just chosen.
        invalidateOptionsMenu()

        v.L3(this@CityGroundSearchActivityKt, binding.e)
    }

    /**
     * In tournament mode a tap toggles the ground. A selected row is removed from selectedGrounds
     * by id or name and unmarked; any other row is added and marked. binding.h and the names in
     * binding.k then follow the list size. Otherwise the ground is put into the activity's intent
     * under extra_ground_id and returned.
     */
    private fun onGroundItemClick(positionClicked: Int) {
        if (isTournamentMatch) {
            if (groundAdapter?.data?.get(positionClicked)?.isSelected!!) {
                removeSelectedGround(groundAdapter!!.data[positionClicked].pkGroundId, groundAdapter!!.data[positionClicked].groundName!!)
                groundAdapter?.data?.get(positionClicked)?.isSelected = false
                groundAdapter?.notifyItemChanged(positionClicked)
            } else {
                // contains compares with Ground.equals, so an equal entry already in the list is
                // not added a second time.
                if (!selectedGrounds.contains(groundAdapter!!.data[positionClicked])) {
                    selectedGrounds.add(groundAdapter!!.data[positionClicked])
                }
                groundAdapter?.notifyItemChanged(positionClicked)
                groundAdapter?.data?.get(positionClicked)?.isSelected = true
            }

            if (selectedGrounds.size > 0) {
                binding.h.visibility = View.VISIBLE
                updateSelectedGroundNames()
            } else {
                binding.h.visibility = View.GONE
            }
        } else {
            binding.e.setText(groundAdapter?.data?.get(positionClicked)?.groundName)
            intent.putExtra("extra_ground_id", groundAdapter?.data?.get(positionClicked))
            setResult(Activity.RESULT_OK, intent)
            this@CityGroundSearchActivityKt.supportFinishAfterTransition()
        }
    }

    override fun onBackPressed() {
        v.c2(this)
        this.supportFinishAfterTransition()
    }

    /**
     * binding must be inflated and set as the content view before loadInitialData and setupViews,
     * because both use it. SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard when the window
     * gains focus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        binding = i0.c(layoutInflater)
        setContentView(binding.b())
        q.a(this)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        loadInitialData()

        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_location, menu)
        menu.findItem(R.id.action_location).isVisible = showLocationAction
        return true
    }

    /**
     * googleMap is assigned only here. Until then, clearMap and showGroundsOnMap do nothing.
     */
    override fun onMapReady(map: GoogleMap) {
        com.microsoft.clarity.xl.e.b("onMapReady")
        googleMap = map
        googleMap.setOnMapClickListener { point -> com.microsoft.clarity.xl.e.b("On map click") }
        // clusterManager stays null until this point, which is why other code reaches it through
        // the safe-call operator.
        clusterManager = com.google.maps.android.clustering.ClusterManager(this, googleMap)
        clusterManager!!.setRenderer(com.microsoft.clarity.z6.n(this, googleMap, clusterManager, R.drawable.ic_ground_pin_active))
        // Re-clusters each time the camera stops, so groups split or merge with the zoom level.
        googleMap.setOnCameraIdleListener {
            clusterManager?.onCameraIdle()
        }
        // The my-location layer is enabled only when both fine and coarse location permissions are
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
        }
        googleMap.setOnMarkerClickListener(clusterManager)
        // getInfoWindow returns null, so the Maps API keeps its default window frame and fills it
        // with getInfoContents, which shows the marker's title and snippet.
        clusterManager!!.markerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                val v = LayoutInflater.from(this@CityGroundSearchActivityKt).inflate(R.layout.raw_info_window, null)
                val tvName = v.findViewById<com.norvirex.android.view.TextView>(R.id.tvName)
                val tvDistance = v.findViewById<com.norvirex.android.view.TextView>(R.id.tvDistance)
                tvDistance.visibility = View.VISIBLE
                tvName.text = marker.title
                tvDistance.text = marker.snippet
                return v
            }
        })

        // Maps an info-window tap back to a list row. itemPosition is the index that
        // showGroundsOnMap gave the item, so it points at the right row of groundAdapter.data only
        // while that data is unchanged.
        googleMap.setOnInfoWindowClickListener { marker ->
            com.microsoft.clarity.xl.e.b("setOnInfoWindowClickListener------")
            val groundClusterItem: GroundClusterItem? = marker.tag as GroundClusterItem?
            if (groundClusterItem != null) {
                onGroundItemClick(groundClusterItem.itemPosition)
            }
        }
        // Routes info windows through markerManager, so the adapter set on markerCollection above
        // is used for cluster markers.
        googleMap.setInfoWindowAdapter(clusterManager?.markerManager)
    }

    /**
     * With both location permissions granted, updates start at once. Otherwise a dialog is shown,
     * and updates start only when the view tapped in it is btnPositive. The super result is
     * returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_location) {
            // Ask for location permission
            val positiveClickListener = View.OnClickListener { view ->
                if (view.id == R.id.btnPositive) {
                    requestLocationUpdates()
                }
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission has been granted
                requestLocationUpdates()
            } else {
                v.D3(
                    this,
                    "https://media.example/android_resources/grounds_graphic.png",
                    false,
                    null,
                    getString(R.string.ground_near_me),
                    getString(R.string.ground_near_me_message),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    positiveClickListener
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun B0() {}

    override fun j0() {}

    override fun y() {}

    override fun N() {
        v.T3(this, getString(R.string.error_location_not_found), 1, false)
    }

    override fun R() {
        v.T3(this, getString(R.string.permission_not_granted), 1, false)
    }

    /**
     * Moves the camera only when both coordinates are present, but still zooms when asked and
     * always re-clusters. For example, a null latitude skips the move while the zoom to level 10
     * still runs.
     */
    private fun moveMapCamera(latitude: Double?, longitude: Double?, mapZoom: Boolean) {
        // Move camera
        if (latitude != null && longitude != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        }
        if (mapZoom) {
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(10f))
        }
        clusterManager?.cluster()
    }

    /**
     * Replaces only the list reference. The current adapter keeps its old list until a new one is
     * built.
     */
    fun setGrounds(grounds: ArrayList<Ground>) {
        this.grounds = grounds
    }

    fun setTournamentGrounds(grounds: ArrayList<Ground>) {
        this.tournamentGrounds = grounds
    }

    /**
     * Removes at most one entry. At each index, an id match, tested only when pkGroundId is above
     * 0, is checked before a name match. Example: for [A with id 5, Park with id 0],
     * removeSelectedGround(0, "Park") skips the id test and removes index 1. An earlier entry with
     * the same name but a different id is removed instead of a later id match.
     */
    private fun removeSelectedGround(pkGroundId: Int, groundName: String) {
        for (i in 0 until selectedGrounds.size) {
            if (pkGroundId > 0 && selectedGrounds[i].pkGroundId == pkGroundId) {
                selectedGrounds.removeAt(i)
                break
            }
            if (selectedGrounds[i].groundName == groundName) {
                selectedGrounds.removeAt(i)
                break
            }
        }
    }

    /**
     * Rebuilds the clusters from groundAdapter.data, which after filtering holds only the matching
     * rows. Each item carries its row index and the snippet distance + " km". The camera then
     * moves to the last row: with 3 rows it goes to data[2], and with none it does not move but
     * still zooms.
     */
    private fun showGroundsOnMap() {
        if (groundAdapter?.data != null && ::googleMap.isInitialized) {
            googleMap.clear()
            clusterManager?.clearItems()
            var ground: Ground? = null
            for (i in 0 until groundAdapter!!.data.size) {
                ground = groundAdapter!!.data[i]
                val groundClusterItem = GroundClusterItem(
                    ground.latitude, ground.longitude, ground.groundName,
                    ground.distance + " km", i, ground
                )
                clusterManager?.addItem(groundClusterItem)
            }
            moveMapCamera(ground?.latitude, ground?.longitude, true)
        }
    }

    /**
     * Example: selected grounds Alpha and Beta produce "Alpha,Beta,", with a trailing comma.
     */
    private fun updateSelectedGroundNames() {
        // Clear previous text
        binding.k.text = ""
        for (i in 0 until selectedGrounds.size) {
            if (selectedGrounds[i] != null) {
                binding.k.append(selectedGrounds[i].groundName + ",")
            }
        }
    }

    /**
     * Rebuilds groundAdapter from grounds, the local list, not from tournamentGrounds. It then
     * shows binding.d, hides the tournament views and the list, and turns the location action back
     * on.
     */
    private fun switchToGroundSearch() {
        title = getString(R.string.add_ground)
        groundAdapter = SearchGroundAdapter(this, R.layout.raw_city_search, grounds, isTournamentMatch)
        binding.j.adapter = groundAdapter
        binding.h.visibility = View.GONE
        binding.d.visibility = View.VISIBLE
        binding.l.visibility = View.GONE
        binding.j.visibility = View.GONE
        binding.d.transitionName = "searchGround"
        showLocationAction = true
        invalidateOptionsMenu()
    }

    /**
     * Handles the reply for the tournament ground list. An error falls back to the general ground
     * search. On success, tournamentGrounds is refilled with every row, with no isActive filter.
     * If it is non-empty, the raw_ground_list adapter is shown and binding.c is set to add_ground,
     * so its next tap calls switchToGroundSearch. An empty reply leaves the screen unchanged.
     */
    class TournamentGroundCallback(private val dialog: Dialog, private val activity: CityGroundSearchActivityKt) :
        com.microsoft.clarity.d7.n() {
        override fun a(response: ErrorResponse?, baseResponse: BaseResponse?) {
            // Runs before the error check, so the dialog goes to v.b2 on both error and success.
            v.b2(dialog)
            if (response != null) {
                com.microsoft.clarity.xl.e.b("getTournamentGroundData $response")
                activity.switchToGroundSearch()
            } else {
                try {
                    com.microsoft.clarity.xl.e.b("getTournamentGroundData  " + baseResponse!!.getJsonArray())
                    activity.binding.l.transitionName = "searchGround"
                    activity.setTournamentGrounds(ArrayList())
                    val jsonArray = baseResponse.getJsonArray()
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val len = jsonArray.length()
                        for (i in 0 until len) {
                            val ground = Ground(jsonArray.getJSONObject(i))
                            activity.tournamentGrounds.add(ground)
                        }

                        if (activity.tournamentGrounds.isNotEmpty()) {
                            activity.title = activity.getString(R.string.title_select_ground)
                            activity.binding.j.visibility = View.VISIBLE
                            activity.groundAdapter =
                                SearchGroundAdapter(
                                    activity, R.layout.raw_ground_list, activity.tournamentGrounds, activity.isTournamentMatch
                                )
                            activity.binding.j.adapter = activity.groundAdapter
                            activity.binding.h.visibility = View.VISIBLE
                            activity.binding.k.visibility = View.GONE
                            activity.binding.l.visibility = View.VISIBLE
                            activity.binding.c.text = activity.getString(R.string.add_ground)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                }
            }
        }
    }
}
