/*
 * Shows a player profile screen, by default the signed-in user's, and lets that user edit details,
 * change the photo, manage devices, buy Pro and log out. onCreate inflates the binding and reads
 * playerId in setupToolbar before fetchPlayerProfile runs. fetchPlayerProfile parses the response,
 * copies it into the current user and the database, binds the views, then calls
 * fetchPlayerProgress. A new photo is picked in onActivityResult, saved as a path in a preference
 * store, and picked up in onResume, which uploads it. Screens started for a result, and the dialog
 * callbacks Z0 and l0, route back into profile reloads, payment or logout.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.badges.BadgesActivity
import com.norvirex.norvirex.insights.FilterDialogFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.InsightsHistoryActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.insights.ProPlanBottomSheetDialog
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.insights.adapter.UserProfileConnectionsAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Device
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GoProContent
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerData
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.notification.NotificationCategoriesActivityKt
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.story.StoryAvatarAdapterKt
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.clarity.a7.h
import com.microsoft.clarity.b7.d1
import com.microsoft.clarity.b7.o0
import com.microsoft.clarity.b7.q
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.n7.c0
import com.microsoft.clarity.n7.d0
import com.microsoft.clarity.n7.f0
import com.microsoft.clarity.o7.i4
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.r
import com.microsoft.clarity.z6.s
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.io.File

/**
 * Displays the current user's profile details.
 */
class UserProfileActivityKt : BaseActivity(), o0, d1 {
    /**
     * Assigned first in onCreate. Every view access below goes through it, so no member may touch
     * it before that; a lateinit read before assignment throws.
     */
    lateinit var binding: i4

    /**
     * Matched in onRequestPermissionsResult. A granted camera permission under this code opens the
     * profile photo picker.
     */
    private val permissionRequestCode = 1
    /**
     * Shared by both Go Pro buttons and by the payment screen. A RESULT_OK under this code reloads
     * the profile.
     */
    private val proRequestCode = 561
    /**
     * A RESULT_OK from the profile editor under this code reloads the profile, so edits show on
     * return.
     */
    private val editProfileRequestCode = 562
    /**
     * A RESULT_OK from the delete-user flow under this code calls logout(true), which takes the
     * all-devices sign-out path.
     */
    private val deleteUserRequestCode = 563
    /**
     * Set to true in checkCameraPermission or onRequestPermissionsResult and never reset here.
     * Once true, any later permission result under permissionRequestCode opens the picker.
     */
    private var cameraPermissionGranted = false

    /**
     * Starts as "", not null. The photo click handlers set it to null to mark a fresh pick, and
     * onResume compares it with the stored path to decide whether to upload.
     */
    private var userImagePath: String? = ""
    /**
     * Set by fetchGoProContent, removeRegisteredDevice and cancelSubscription. Their callbacks
     * pass it to v.b2. Several requests write this one field, so the latest assignment is the one
     * their callbacks see.
     */
    var progressDialog: Dialog? = null
        private set
    /**
     * Copied from the "pro_from_tag" extra in setupToolbar. It stays "" when the extra is absent
     * or holds null.
     */
    var proFromTag: String = ""
        private set
    private var dressingRoomConfig: DressingRoomConfig? = null
    private var user: User? = null
    /**
     * Stays 0 until setupToolbar runs. It takes the "playerId" extra, or the current user's id
     * when there is no extra and the user is logged in. It feeds the profile request, the photo
     * upload and the PlayerProfileActivity intents.
     */
    private var playerId: Int = 0
    private var displayMode: Int = 1
    private var extraTag: String = ""
    /**
     * Null until the first profile response parses. openProfilePhotoPicker and
     * savePlayerDetailsToPrefs read it.
     */
    var playerData: PlayerData? = null
    /**
     * Holds the "progress" value from fetchPlayerProgress, which is 0 when the key is missing. The
     * value 100 is treated as complete: the progress card L is hidden instead of animated.
     */
    var profileProgress = 0
    var profileObject: JSONObject? = null
    /**
     * Replaced by removeRegisteredDevice. The device list's remove button indexes it by adapter
     * position, so it has to hold the same items as the adapter on binding.l0.
     */
    var devices: MutableList<Device>? = null
    var devicesAdapter: ProDevicesAdapterKt? = null
    /**
     * Acts as a cache. Once set, fetchProDrawerPlan opens the drawer without a request.
     * fetchPricingPlans also overwrites it, so whichever of the two responses arrives last decides
     * what the drawer shows.
     */
    var pricingPlan: InsightPricingPlanPaymentKt? = null
    /**
     * Acts as a cache for fetchGoProContent. After the first successful parse, later taps skip
     * both requests.
     */
    var goProContent: GoProContent? = null
    /**
     * Set by the upgrade button that was tapped ("MY_PROFILE_UPGRADE" or
     * "GENERAL_PROFILE_UPGRADE"). startProUpgradePayment passes it on as tagForEvent.
     */
    private var upgradeSource: String = ""
    /**
     * Built by applyTitleFont from the user's name. observeScroll puts it on the collapsing
     * toolbar once the header is nearly collapsed.
     */
    private var styledTitle: SpannableString? = null
    /**
     * Kept so loadStories can remove the listener it added last time. Without this, each profile
     * reload would stack another touch listener on binding.m0.
     */
    private var storyTouchListener: SavedStoryClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar, because setupToolbar both uses views and
        // sets playerId, which fetchPlayerProfile reads.
        binding = i4.c(layoutInflater)
        setContentView(binding.b())
        setupToolbar()
        // When v.A2(this) is false, no request is made now. setupRetryButton gets the two layout
        // ids and fetchPlayerProfile as the action to run later.
        if (!v.A2(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.nestedScrollView) { fetchPlayerProfile() }
        } else {
            fetchPlayerProfile()
        }
        setupClickListeners()
        loadDressingRoomConfig()
        // Turns off nested scrolling for the connections list, so the list does not take part in
        // the parent's nested scrolling.
        binding.k0.isNestedScrollingEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button calls v.c2 and finishes the activity, but still falls through to super,
        // so the return value is whatever the base class reports.
        if (item.itemId == android.R.id.home) {
            v.c2(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the CAMERA entry is inspected. An empty grantResults, which happens when the prompt
        // is dismissed, skips the loop. The picker still opens if an earlier call already set
        // cameraPermissionGranted.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.CAMERA) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            e.c("msg", "CAMERA granted")
                            cameraPermissionGranted = true
                        }
                    }
                }
            }
            if (cameraPermissionGranted) {
                openProfilePhotoPicker()
            }
        } else if (requestCode == 102) {
            showShareSheet()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view is rebound from NorviRex's current user on every resume, so changes saved by
        // other screens show without a refetch.
        bindUserProfile()
        // Reads the path that savePickedPhoto writes under z6.b.n in the z6.b.k store.
        // openProfilePhotoPicker resets the same key to "", so an empty value means no new pick.
        val pref = r.f(this, com.microsoft.clarity.z6.b.k)
        val filePath = pref.k(com.microsoft.clarity.z6.b.n)
        if (!filePath.equals("", true)) {
            e.c("filePath= $filePath")
            if (!v.l2(filePath)) {
                val file = File(filePath)
                // Example: a tap on the photo sets userImagePath to null. The pick then stores
                // "/p/a.jpg", so this branch uploads the file and shows it in z and B. On the next
                // resume the stored path equals userImagePath, so nothing is uploaded again.
                if (userImagePath == null) {
                    e.c("userImagePath null= $filePath")
                    userImagePath = filePath
                    uploadProfilePhoto()

                    v.q3(this, "", binding.z, false, false, -1, true, file, "", "")

                    v.q3(this, "", binding.B, false, false, -1, true, file, "", "")
                } else if (!v.l2(userImagePath)) {
                    if (!userImagePath.equals(filePath, true)) {
                        userImagePath = filePath
                        uploadProfilePhoto()

                        v.q3(this, "", binding.z, false, false, -1, true, file, "", "")

                        v.q3(this, "", binding.B, false, false, -1, true, file, "", "")
                    }
                }
                // Remembering the path here stops the same file from being re-uploaded on later
                // resumes.
                userImagePath = filePath
            }
        }

        val prefApp = r.f(this, com.microsoft.clarity.z6.b.m)
        // The flag is read once and cleared before the refetch. showAlways is true so the bar
        // animates even at 100.
        if (prefApp.d("is_update_profile", false)) {
            prefApp.n("is_update_profile", false)
            fetchPlayerProgress(true)
        } else {
            // Without the flag, the card only animates while the profile is incomplete.
            if (profileProgress < 100) {
                animateProfileProgress()
            }
        }

        hideProViews()
    }

    override fun onStop() {
        // The tags match those passed to d7.a.b in uploadProfilePhoto, logout, fetchPlayerProfile,
        // fetchPlayerProgress and removeRegisteredDevice.
        com.microsoft.clarity.d7.a.a("upload_media")
        com.microsoft.clarity.d7.a.a("sign_out")
        com.microsoft.clarity.d7.a.a("get_player_profile")
        com.microsoft.clarity.d7.a.a("get_player_progress")
        com.microsoft.clarity.d7.a.a("removeRegisteredDevice")
        super.onStop()
    }

    fun setupClickListeners() {
        // Relative drawables: the first slot is the start side and the third is the end side. The
        // share icon goes before r1's text and the arrows go after the text of the three rows.
        binding.r1.setCompoundDrawablesRelativeWithIntrinsicBounds(
            v.w3(R.drawable.share_green_18, this@UserProfileActivityKt),
            null,
            null,
            null
        )

        binding.W0.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            v.w3(R.drawable.ic_right_arrow_white, this@UserProfileActivityKt),
            null
        )

        binding.Z0.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            v.w3(R.drawable.ic_right_arrow_gray, this@UserProfileActivityKt),
            null
        )

        binding.m1.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            v.w3(R.drawable.ic_right_arrow_gray, this@UserProfileActivityKt),
            null
        )

        binding.r0.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            v.w3(R.drawable.ic_right_arrow_gray, this@UserProfileActivityKt),
            null
        )

        // Each handler navigates first, then passes the button's text to q.a(this).b. That call
        // sits in a try, so an exception from it is printed instead of escaping the click.
        binding.Z0.setOnClickListener {
            startActivity(Intent(this@UserProfileActivityKt, NotificationCategoriesActivityKt::class.java))
            v.e(this@UserProfileActivityKt, true)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.Z0.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.m1.setOnClickListener {
            startActivity(Intent(this@UserProfileActivityKt, PurchaseHistoryActivityKt::class.java))
            v.e(this@UserProfileActivityKt, true)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.m1.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Both G0 and A0 open the editor for a result, but only G0 records the button name.
        binding.G0.setOnClickListener {
            openEditProfile()
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.G0.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.A0.setOnClickListener { openEditProfile() }

        binding.U.setOnClickListener {
            val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
            intent.putExtra("barcodeScanType", "player")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
        }

        // Opens the user's own PlayerProfileActivity with fixed position extras (6 and 1). The
        // event is recorded under the literal "Followers" instead of a view's text.
        binding.T.setOnClickListener {
            val intent = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
            intent.putExtra("myProfile", true)
            intent.putExtra("position", 6)
            intent.putExtra("connection_position", 1)
            intent.putExtra("playerId", playerId)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", "Followers")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.h.setOnClickListener {
            val i = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
            i.putExtra("myProfile", true)
            i.putExtra("playerId", playerId)
            startActivity(i)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.h.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.W0.setOnClickListener {
            val i = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
            i.putExtra("myProfile", true)
            i.putExtra("playerId", playerId)
            startActivity(i)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.W0.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // G, q0, g0 and any item of the k0 list all open ConnectionsActivityKt with the same
        // source extra, and all record q0's text.
        binding.G.setOnClickListener {
            val i = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
            i.putExtra("isFromSource", "My Profile")
            startActivity(i)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.q0.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.q0.setOnClickListener {
            val i = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
            i.putExtra("isFromSource", "My Profile")
            startActivity(i)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.q0.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        binding.g0.setOnClickListener {
            val i = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
            i.putExtra("isFromSource", "My Profile")
            startActivity(i)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.q0.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Any tap on a connections item opens the full list; the position is not used.
        binding.k0.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val i = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                i.putExtra("isFromSource", "My Profile")
                startActivity(i)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.q0.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Both Go Pro buttons pass the current user's id, not playerId, and differ only in
        // pro_from_tag. The result comes back under proRequestCode.
        binding.d.setOnClickListener {
            val i = Intent(this@UserProfileActivityKt, GoProActivityKt::class.java)
            i.putExtra("pro_from_tag", "PLAYER_PROFILE_BECOME_A_PRO")
            i.putExtra("isProFromType", "player")
            i.putExtra("isProFromTypeId", NorviRex.instance.currentUser.userId)
            startActivityForResult(i, proRequestCode)
            v.e(this@UserProfileActivityKt, true)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.d.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.g.setOnClickListener {
            val i = Intent(this@UserProfileActivityKt, GoProActivityKt::class.java)
            i.putExtra("pro_from_tag", "PLAYER_PROFILE_GO_PRO")
            i.putExtra("isProFromType", "player")
            i.putExtra("isProFromTypeId", NorviRex.instance.currentUser.userId)
            startActivityForResult(i, proRequestCode)
            v.e(this@UserProfileActivityKt, true)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.g.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Insights open only for a current user whose isValidDevice is 1; removeRegisteredDevice
        // sets that value. Otherwise an alert dialog is shown instead.
        binding.j.setOnClickListener {
            val usr = NorviRex.instance.currentUser
            if (usr != null && usr.isValidDevice == 1) {
                val i = Intent(this@UserProfileActivityKt, PlayerInsighsActivity::class.java)
                i.putExtra("pro_from_tag", UserProfileActivityKt::class.java.simpleName)
                i.putExtra("playerId", usr.userId)
                startActivity(i)
                v.e(this@UserProfileActivityKt, true)
                try {
                    q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.j.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The alert is skipped while the activity is finishing, so no fragment is added to
                // an activity that is closing.
                if (!isFinishing) {
                    val alert = InsightsAlertFragment.newInstance()
                    alert.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    alert.isCancelable = true
                    alert.show(supportFragmentManager, "fragment_alert")
                }
            }
        }

        binding.i.setOnClickListener {
            startActivity(Intent(this@UserProfileActivityKt, InsightsHistoryActivityKt::class.java))
            v.e(this@UserProfileActivityKt, true)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.i.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.f.setOnClickListener {
            startActivity(Intent(this@UserProfileActivityKt, ClaimTShirtActivityKt::class.java))
            v.e(this@UserProfileActivityKt, true)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.f.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // i1 and m both open the plan drawer and record i1's text. Only upgradeSource tells the
        // two taps apart later.
        binding.i1.setOnClickListener {
            upgradeSource = "MY_PROFILE_UPGRADE"
            fetchProDrawerPlan()
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.i1.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.m.setOnClickListener {
            upgradeSource = "GENERAL_PROFILE_UPGRADE"
            fetchProDrawerPlan()
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.i1.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.n.setOnClickListener { }

        binding.F.setOnClickListener {
            val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
            intent.putExtra("barcodeScanType", "player")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", "Scan Tag")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.t1.setOnClickListener {
            val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
            intent.putExtra("barcodeScanType", "player")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", "Scan Tag")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.r.setOnClickListener {
            val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
            intent.putExtra("barcodeScanType", "player")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", "Scan Tag")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Setting userImagePath to null before the permission check is what onResume reads as a
        // fresh pick, and it forces an upload even when the picked path equals the previous one.
        binding.D.setOnClickListener {
            userImagePath = null
            onChangePhotoRequested()
        }
        binding.z.setOnClickListener {
            userImagePath = null
            onChangePhotoRequested()
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", "Update Profile Photo")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.r1.setOnClickListener { shareScanTag() }
        // The logout choices are passed as filter models, with the first one selected (flag true,
        // selectedFilter 0). The user's choice comes back through l0: position 0 logs out this
        // device and position 1 logs out all devices.
        binding.U0.setOnClickListener {
            val filters = arrayListOf(
                FilterModel(getString(R.string.logout_from_this_device), true),
                FilterModel(getString(R.string.logout_from_all_devices), false)

            )
            val filter = FilterDialogFragment.newInstance()
            filter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val arg = Bundle()
            arg.putString("dialog_title", getString(R.string.logout_title))
            arg.putString("filterType", "")
            arg.putString("filterExtraNote", getString(R.string.info_logout_msg))
            arg.putParcelableArrayList("filter_data", filters)
            arg.putInt("selectedFilter", 0)
            filter.arguments = arg
            filter.isCancelable = true
            filter.show(supportFragmentManager, "fragment_alert")
        }
        // Only the dialog's btnAction runs clearAppData; any other button id does nothing here.
        binding.z0.setOnClickListener {
            val listener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        clearAppData()
                    }
                }
            }

            v.E3(
                this@UserProfileActivityKt,
                getString(R.string.clear_data_title),
                getString(R.string.clear_data_msg),
                "",
                true,
                3,
                getString(R.string.yes_i_am_sure),
                getString(R.string.btn_cancel),
                listener,
                false
            )
        }
        // Only the btnRemove child starts removal, using the trackerId of the device at the tapped
        // position. A plain row tap does nothing.
        binding.l0.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.btnRemove) {
                    confirmRemoveDevice(devices!![position].trackerId!!)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        // Passes "en" as the isFromType argument of the Go Pro content request.
        binding.l.setOnClickListener {
            fetchGoProContent("en")
            try {
                q.a(this@UserProfileActivityKt).b("my_profile_activity", "buttonName", binding.l.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // P and c both open the badges screen.
        binding.P.setOnClickListener {
            startActivity(Intent(this@UserProfileActivityKt, BadgesActivity::class.java))
            v.e(this@UserProfileActivityKt, true)
        }

        binding.c.setOnClickListener {
            startActivity(Intent(this@UserProfileActivityKt, BadgesActivity::class.java))
            v.e(this@UserProfileActivityKt, true)
        }

        binding.k.setOnClickListener {
            startActivity(Intent(this@UserProfileActivityKt, ProLandingScreenActivityKt::class.java))
            v.e(this@UserProfileActivityKt, true)
        }

        binding.r0.setOnClickListener {
            showAppLoginCode()
        }
        // Started for a result; a RESULT_OK under deleteUserRequestCode logs the user out of all
        // devices.
        binding.D0.setOnClickListener {
            val intent = Intent(this@UserProfileActivityKt, DeleteUserLandingActivityKt::class.java)
            startActivityForResult(intent, deleteUserRequestCode)
            v.e(this@UserProfileActivityKt, true)
        }
    }

    /** Asks the server for the user's app login code and shows it in the sheet ("" when it has none). */
    fun showAppLoginCode() {
        // The dialog is passed to v.b2 first in the callback, whether the call failed or
        // succeeded.
        val dialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get_app_login_code",
            NorviRex.apiService.getAppLoginCode(v.m4(this), NorviRex.instance.accessToken2),
            object : n() {
                override fun a(err: ErrorResponse?, br: BaseResponse?) {
                    v.b2(dialog)
                    if (err != null) {
                        g.A(this@UserProfileActivityKt, err.message)
                        return
                    }
                    // The code is "" unless data is a JsonObject holding a non-null "code". For
                    // example, {"code":"4821"} gives "4821", while {"code":null} or a missing key
                    // gives "".
                    val data = br?.data as? JsonObject
                    val code = if (data != null && data.has("code") && !data.get("code").isJsonNull) data.get("code").asString else ""
                    val bottomSheet = AppLoginCodeSheet.newInstance(code)
                    bottomSheet.show(supportFragmentManager, bottomSheet.tag)
                }
            })
    }

    private fun openEditProfile() = with(binding) {
        val intent = Intent(this@UserProfileActivityKt, EditUserProfileActivityKt::class.java)
        // The flag is true while b0 is GONE. In this class only showEmailVerification makes b0
        // VISIBLE, which happens when the profile has an email whose is_email_verified is 0.
        intent.putExtra("extra_is_email_verified", b0.visibility == View.GONE)
        startActivityForResult(intent, editProfileRequestCode)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    fun onChangePhotoRequested() {
        // When the permission still has to be requested, this returns false, and the picker opens
        // later from onRequestPermissionsResult.
        if (checkCameraPermission()) {
            openProfilePhotoPicker()
        }
    }

    fun openProfilePhotoPicker() {
        val pref = r.f(this, com.microsoft.clarity.z6.b.k)
        // The stored path is cleared before picking, so onResume ignores an earlier pick if this
        // one is abandoned.
        pref.r(com.microsoft.clarity.z6.b.n, "")
        // With no profile photo, the pick starts through e9.b. With an existing photo,
        // PhotoProcessActivity opens with that photo's URI as its data.
        if (playerData?.profilePhoto.isNullOrEmpty()) {
            com.microsoft.clarity.e9.b.c().d(this)
        } else {
            val i = Intent(this, PhotoProcessActivity::class.java)
            i.data = Uri.parse(playerData?.profilePhoto)
            startActivity(i)
        }
    }

    fun fetchPlayerProfile() {
        // The dialog is passed to v.b2 at the start of the callback, before the error check, so
        // both outcomes handle it.
        val progressDialog = v.O3(this, true)
        com.microsoft.clarity.d7.a.b("get_player_profile",
            NorviRex.apiService.getPlayerProfile(v.m4(this), NorviRex.instance.accessToken2, playerId),
            object : n() {
                override fun a(err: ErrorResponse?, br: BaseResponse?) {
                    v.b2(progressDialog)
                    if (err != null) {
                        e.b("err $err")
                        g.A(this@UserProfileActivityKt, err.message)
                        return
                    }
                    try {
                        val jsonObject = br!!.jsonObject
                        e.b("get_player_profile $jsonObject")
                        profileObject = jsonObject
                        playerData = Gson().fromJson(jsonObject.toString(), PlayerData::class.java)
                        // The current user must be updated before bindUserProfile, because
                        // bindUserProfile reads NorviRex's current user, not playerData.
                        updateUserFromPlayerData(playerData!!, jsonObject)
                        bindUserProfile()
                        // The title span must exist before observeScroll starts putting it on the
                        // toolbar.
                        applyTitleFont(NorviRex.instance.currentUser?.name ?: "")
                        observeScroll()
                        val email = jsonObject.optString("email")
                        // optInt gives 0 for a missing key, so a response without
                        // "is_email_verified" but with an email that v.l2 does not reject also
                        // shows the verify prompt.
                        if (!v.l2(email) && jsonObject.optInt("is_email_verified") == 0) {
                            showEmailVerification(email)
                        }
                        bindConnectionsSection(jsonObject)
                        loadStories(jsonObject)
                        savePlayerDetailsToPrefs()
                        // Runs last with showAlways false, so a profile already at 100 hides the
                        // progress card at once instead of animating.
                        fetchPlayerProgress(false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun fetchPlayerProgress(showAlways: Boolean) {
        val currentUser = NorviRex.instance.currentUser
        com.microsoft.clarity.d7.a.b(
            "get_player_progress",
            NorviRex.apiService.getPlayerProgress(v.m4(this), NorviRex.instance.accessToken2, currentUser.userId),
            object : n() {
                override fun a(err: ErrorResponse?, br: BaseResponse?) {
                    // Errors are only logged here; no message is shown and the progress views are
                    // left as they are.
                    if (err != null) {
                        e.b("err $err")
                        return
                    }
                    try {
                        val jsonData = br!!.jsonObject
                        e.b("player progress $jsonData")
                        profileProgress = jsonData.optInt("progress")

                        val countryId = jsonData.optInt("country_id")
                        // A country id is saved only when it is positive and a user is logged in.
                        // It is written both to NorviRex's user and to the database.
                        if (countryId > 0 && !NorviRex.instance.isUserLoggedOut()) {
                            val user = NorviRex.instance.currentUser
                            user.countryId = countryId
                            NorviRex.instance.updateUser(user.toJson())
                            NorviRex.instance.database.x2(
                                f0.a, arrayOf(user.contentValue)
                            )
                        }
                        // Example: progress 100 from fetchPlayerProfile (showAlways false) hides L
                        // directly. The same 100 after a photo upload (showAlways true) runs
                        // animateProfileProgress, which plays the finish animation and passes L to
                        // v.x after 3 seconds.
                        if (!showAlways && profileProgress == 100) {
                            binding.L.visibility =
                                View.GONE
                        } else {
                            animateProfileProgress()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }



    fun checkCameraPermission(): Boolean {
        // Below API 23 permissions are granted at install, so this returns true without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val camPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val listPermissionsNeeded = ArrayList<String>()
            if (camPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            } else {
                cameraPermissionGranted = true
            }
            if (listPermissionsNeeded.isNotEmpty()) {
                // Returns false after requesting; the answer arrives in onRequestPermissionsResult
                // under permissionRequestCode.
                requestPermissions(listPermissionsNeeded.toTypedArray(), permissionRequestCode)
            } else {
                return true
            }
            return false
        } else {
            return true
        }
    }

    fun scrollToTopDelayed(target: View) {
        // After 700 ms, collapses app bar b with animation and smooth-scrolls c0 so the target's
        // top edge sits at the top.
        Handler().postDelayed({
            binding.b.setExpanded(false, true)
            binding.c0.smoothScrollTo(0, target.top)
        }, 700)
    }

    fun shareScanTag() {
        showShareSheet()
    }

    fun hasInsights(): Boolean {
        return "1".equals("0", true) == false ||
            (NorviRex.instance.appConfig?.isHavingInsights == 1)
    }

    /**
     * The upgrade offered in the Pro card is for the signed-in user's own profile only.
     */
    fun canShowUpgradeOption(): Boolean {
        // This is false when logged out, or when an intent extra set playerId to a different user.
        return !NorviRex.instance.isUserLoggedOut() && NorviRex.instance.currentUser?.userId == playerId
    }

    fun applyTitleFont(title: String) {
        styledTitle = SpannableString(title)
        val font = com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular))
        // The span covers the whole title. An empty name gives a span from 0 to 0.
        styledTitle!!.setSpan(font, 0, styledTitle!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun observeScroll() {
        // verticalOffset is 0 when the header is expanded and grows more negative as it collapses.
        // Example: with a totalScrollRange of 600 and a toolbar n0 150 tall, the title appears
        // once the offset reaches -450.
        binding.b.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset <= -appBarLayout.totalScrollRange + binding.n0.height) {
                binding.v.title = styledTitle
                val fontRoboto =
                    Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                binding.v.setCollapsedTitleTypeface(fontRoboto)
            } else {
                // A single space is set instead of the name while the header is still open.
                binding.v.title = " "
            }
        }
    }

    fun setupToolbar() {
        setSupportActionBar(binding.n0)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        // An explicit "playerId" extra wins. Otherwise the logged-in user's id is used, and with
        // neither, playerId stays 0.
        if (intent.hasExtra("playerId")) {
            playerId = intent.getIntExtra("playerId", 0)
        } else {
            if (!NorviRex.instance.isUserLoggedOut()) {
                val user = NorviRex.instance.currentUser
                playerId = user.userId
            }
        }

        binding.v.title = " "
        showAppVersion()
        // The device list gets its layout manager here, so adapters set later in
        // removeRegisteredDevice can lay out.
        binding.l0.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        if (intent.hasExtra("pro_from_tag")) {
            proFromTag = intent.extras?.getString("pro_from_tag") ?: ""
        }
        v.q3(
            this, "https://media.sportsapp.example/android_resources/badges_section_image.png", binding.C,
            true, false, -1, false, null, "", ""
        )

    }

    fun bindUserProfile() {
        // A null current user leaves every field as it was.
        user = NorviRex.instance.currentUser
        user?.let {
            binding.f1.text = it.name
            binding.T0.text =
                NorviRex.instance.database.h0(it.cityId)
            binding.g1.text =
                if (v.l2(it.playerRole)) "-" else it.playerRole
            binding.v0.text =
                if (v.l2(it.battingHand)) "-" else it.battingHand
            binding.x0.text =
                if (v.l2(it.bowlingType)) "-" else it.bowlingType
            binding.F0.text = if (v.l2(it.dob)) "-" else it.dob
            binding.V0.text = it.mobile
            binding.H0.text = if (v.l2(it.email)) "-" else it.email
            binding.n1.text = it.name
            // Joins the non-empty parts with ", ". Example: role "Batter", no batting hand and
            // bowling "Off spin" gives "Batter, Off spin". All three empty gives "".
            var subTitle = if (!it.playerRole.isNullOrEmpty()) it.playerRole else ""
            if (!it.battingHand.isNullOrEmpty()) {
                subTitle = if (subTitle.isNotEmpty()) "$subTitle, ${it.battingHand}" else it.battingHand
            }
            if (!it.bowlingType.isNullOrEmpty()) {
                subTitle = if (subTitle.isNotEmpty()) "$subTitle, ${it.bowlingType}" else it.bowlingType
            }
            binding.o1.text = subTitle
            if (v.l2(it.profilePhoto)) {
                binding.B.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                v.q3(this, it.profilePhoto, binding.B, false, false, -1, false, null, "m", "user_profile/")
            }

            val drawable: Bitmap? = com.microsoft.clarity.fq.c.c(v.e1("player", it.userId, it.name)).b()
            if (drawable != null) binding.I.setImageBitmap(drawable)

            // Gender 0 and 1 map to the two string resources; any other value, including null,
            // shows "-".
            when (it.gender) {
                0 -> binding.L0.text = getString(R.string.male)
                1 -> binding.L0.text = getString(R.string.female)
                else -> binding.L0.text = "-"
            }

        }
    }

    fun animateProfileProgress() {
        // The bar animates from its current value to the target over 1000 ms. With progress 0
        // there is no animation and the text is left unchanged.
        if (profileProgress > 0) {
            val anim = s(
                binding.d0,
                binding.d0.progress,
                profileProgress
            )
            anim.duration = 1000
            binding.d0.startAnimation(anim)
            binding.b1.text = "$profileProgress%"
        }
        if (profileProgress == 100) {
            // At 100, the percentage text is swapped for the drawable of u after 1 second and L is
            // passed to v.x after 3 seconds. u's drawable must be Animatable or the cast throws.
            Handler().postDelayed({
                binding.b1.visibility =
                    View.GONE
                binding.u.visibility =
                    View.VISIBLE
                (binding.u.drawable as Animatable).start()
            }, 1000)
            Handler().postDelayed({
                v.x(binding.L)
            }, 3000)
        } else {
            binding.b1.visibility =
                View.VISIBLE
            binding.u.visibility =
                View.GONE
            // Below 100, L is passed to v.J only if it was GONE, for example after an earlier run
            // hid it at 100.
            if (binding.L.visibility ==
                View.GONE) {
                v.J(binding.L)
            }
        }
    }

    /**
     * Parses the connections list from the profile response and displays
     * it in the connections row.
     */
    fun bindConnectionsSection(obj: JSONObject) {
        val json = obj.optJSONObject("my_connections")
        // Header texts come from the "my_connections" object: title, description and the first
        // header button label.
        binding.C0.text = json.optString("title")
        binding.B0.text = json.optString("description")
        binding.q0.text = json.optString("header_button_1_text")

        val connections = mutableListOf<Player>()
        json.optJSONArray("data")?.let { arr ->
            for (i in 0 until arr.length()) {
                val p = arr.getJSONObject(i)
                connections.add(Player(p))
            }
        }
        // Example: 5 or more connections show the reversed horizontal list, and 4 show the static
        // image G, which also opens the connections screen when tapped.
        if (connections.size >= 5) {
            val layoutManager = LinearLayoutManager(
                this@UserProfileActivityKt,
                LinearLayoutManager.HORIZONTAL, true
            )
            layoutManager.stackFromEnd = false
            // All existing decorations are removed first, so a profile reload does not add a
            // second overlap decoration.
            while (binding.k0.itemDecorationCount > 0) binding.k0.removeItemDecorationAt(0)
            binding.k0.addItemDecoration(
                h(
                    0, 0,
                    v.y(this@UserProfileActivityKt, -15), 0, connections.size
                )
            )
            binding.k0.layoutManager = layoutManager
            binding.k0.adapter =
                UserProfileConnectionsAdapter(
                    R.layout.raw_connection,
                    connections
                )
            binding.k0.visibility = View.VISIBLE
            binding.G.visibility = View.GONE
        } else {
            binding.k0.visibility = View.GONE
            binding.G.visibility = View.VISIBLE
            v.q3(
                this@UserProfileActivityKt,
                "https://media.sportsapp.example/android_resources/default_connections_new.png",
                binding.G,
                true,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }

    /**
     * Binds the stories carousel from profile data to the top horizontal list.
     */
    fun loadStories(source: JSONObject?) {
        val gson = Gson()
        var storyList = mutableListOf<StoryHome>()

        // Year entries are added first, each given typeCode -1 with its "value" stored as isViewed
        // and its "title" as type. Server stories are appended after them, and Gson reads every
        // field.
        source?.optJSONArray("my_year_story")?.let { arr ->
            if (arr.length() > 0) {
                for (i in 0 until arr.length()) {
                    val l = arr.getJSONObject(i)
                    val s = StoryHome()
                    s.isViewed = l.optInt("value")
                    s.type = l.optString("title")
                    s.typeCode = -1
                    storyList.add(s)
                }
            }
        }

        var stories = source?.optJSONArray("story")
        if (stories != null && stories.length() > 0) {
            for (i in 0 until stories.length()) {
                val story = gson.fromJson(
                    stories.getJSONObject(i).toString(),
                    StoryHome::class.java
                )
                storyList.add(story)
            }
        }

        if (storyList.isNotEmpty()) {
            binding.i0.visibility =
                View.VISIBLE
            // The third argument (true) reverses the layout, so the list starts from the far side.
            val layout = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
            binding.m0.layoutManager = layout
            binding.m0.adapter = StoryAvatarAdapterKt(storyList)
            // A year's entry opens that year's innings, a story its detail.
            storyTouchListener?.let { binding.m0.removeOnItemTouchListener(it) }
            // The listener gets its own copy of the list, so later changes to storyList do not
            // reach it.
            storyTouchListener = SavedStoryClickListener(ArrayList(storyList), this)
            binding.m0.addOnItemTouchListener(storyTouchListener!!)
        } else {
            binding.i0.visibility =
                View.GONE
        }
    }

    fun fetchProDrawerPlan() {
        // A cached plan opens the drawer immediately; the request is made only the first time.
        if (pricingPlan != null) {
            showProPlanDrawer(pricingPlan)
            return
        }
        com.microsoft.clarity.d7.a.b(
            "getProDrawerPlanData",
            NorviRex.apiService.getProDrawerPlanData(
                v.m4(this),
                NorviRex.instance.accessToken2,
                0,
                0
            ),
            object : n() {
                override fun a(err: ErrorResponse?, br: BaseResponse?) {
                    if (err != null) {
                        e.b("err $err")
                        g.A(this@UserProfileActivityKt, err.message)
                        v.b2(progressDialog)
                        return
                    }
                    val jsonData = br!!.data as JsonObject
                    e.b("getProDrawerPlanData $jsonData")
                    try {
                        val gson = Gson()
                        pricingPlan = gson.fromJson(
                            jsonData.toString(),
                            InsightPricingPlanPaymentKt::class.java
                        )
                        showProPlanDrawer(pricingPlan)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    fun showProPlanDrawer(pricingPlan: InsightPricingPlanPaymentKt?) {
        // A null plan shows nothing.
        if (pricingPlan == null) return
        val dialog = ProPlanBottomSheetDialog.newInstance(pricingPlan, 0)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Forwards the plan item chosen in a dialog callback to the payment flow.
     */
    override fun Z0(item: ProPlanItem?) {
        startProUpgradePayment(item)
    }

    fun startProUpgradePayment(item: ProPlanItem?) {
        if (item == null) return
        val details = PaymentRequestDetails().apply {
            // Example: planType "ANNUM_TSHIRT" becomes the title "ANNUM + TSHIRT", because every
            // underscore is replaced. Any other plan uses item.title, and a null item returns
            // before this point.
            title = if (item.planType?.startsWith("ANNUM_TSHIRT") == true) {
                item.planType?.replace("_", " + ")
            } else {
                item.title
            }
            paymentFor = "go_pro"
            planNote = item.note
            planId = item.planId
            price = item.discountedPrice
            couponCode = ""
            tagForEvent = upgradeSource
            // Marks the payment as an upgrade. The event names and upgradeSource are handed to the
            // payment screen with it.
            isUpgradePlan = 1
            paymentSuccessFullEventName = "upgrade_pro_purchase_successful"
            paymentCancelEventName = "upgrade_pro_cancel_subscription"
            paymentGatewaySelectionEventName = "upgrade_payment_gateway"
        }
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", details)
        // The result comes back under proRequestCode, so a completed payment reloads the profile.
        startActivityForResult(intent, proRequestCode)
        v.e(this, true)
    }

    fun fetchGoProContent(isFromType: String) {
        // Cached content skips both requests.
        if (goProContent != null) {
            showGoProContent(goProContent)
            return
        }
        val req = NorviRex.apiService.getGoProContent(
            v.m4(this),
            NorviRex.instance.accessToken2, "player", isFromType
        )
        // Set into the shared field, so the error paths in fetchPricingPlans refer to this same
        // dialog.
        progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("getGoProContent", req, object : n() {
            override fun a(err: ErrorResponse?, br: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    g.A(this@UserProfileActivityKt, err.message)
                    v.b2(progressDialog)
                    return
                }
                val jsonData = br!!.data as JsonObject
                e.b("getGoProContent $jsonData")
                try {
                    val gson = Gson()
                    goProContent = gson.fromJson(
                        jsonData.toString(),
                        GoProContent::class.java
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                v.b2(progressDialog)
                // fetchPricingPlans runs even if the content failed to parse. The content request
                // always comes first and the pricing request second.
                fetchPricingPlans()
            }
        })
    }

    private fun fetchPricingPlans() {
        val req = NorviRex.apiService.getPricingPlans(v.m4(this), NorviRex.instance.accessToken2)

        com.microsoft.clarity.d7.a.b("getPricingPlans", req, object : n() {
            override fun a(err: ErrorResponse?, br: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    g.A(this@UserProfileActivityKt, err.message)
                    v.b2(progressDialog)
                    return
                }
                val jsonData = br!!.data as JsonObject
                e.b("getPricingPlans $jsonData")
                try {
                    val gson = Gson()
                    // The plans loaded here overwrite the drawer's cached pricingPlan, so a later
                    // upgrade tap reuses them.
                    pricingPlan = gson.fromJson(
                        jsonData.toString(),
                        InsightPricingPlanPaymentKt::class.java
                    )
                    showGoProContent(goProContent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    fun showGoProContent(plan: GoProContent?) {
    }

    fun showAppVersion() {
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            val verCode = pInfo.versionCode
            // Shown as "Version <versionName> (<versionCode>)". Any failure to read the package
            // info leaves v1's text unchanged.
            binding.v1.text = "Version $version ($verCode)"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadDressingRoomConfig() {
        // Logged-out users skip the banner. It appears only when the stored config parses and
        // userProfile.isEnable() returns 1; otherwise E keeps its layout visibility.
        if (!NorviRex.instance.isUserLoggedOut()) {
            val config = r.f(this, com.microsoft.clarity.z6.b.m)
                .k("key_pref_dressing_room_config_data")
            e.b("configData $config")
            if (!v.l2(config)) {
                dressingRoomConfig = Gson().fromJson(
                    config,
                    DressingRoomConfig::class.java
                )
                val isEnable = dressingRoomConfig?.userProfile?.isEnable() == 1

                if (isEnable) {
                    binding.E.visibility = View.VISIBLE
                    v.q3(this, dressingRoomConfig?.userProfile?.bannerImage, binding.E, true, true, -1, false, null, "", "")
                    binding.E.setOnClickListener {
                        val link = dressingRoomConfig?.userProfile?.redirectionUrl
                        // The redirection URL goes through v.v0 before v.Y2 opens it with this
                        // activity.
                        v.Y2(this@UserProfileActivityKt, v.v0(link))
                        try {
                            q.a(this@UserProfileActivityKt)
                                .b("dressing_room_user_profile_banner_click")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    fun showEmailVerification(email: String?) {
        // Showing b0 here also makes openEditProfile report the email as unverified.
        binding.b0.visibility = View.VISIBLE
        binding.b0.setOnClickListener {
            onVerifyEmailClick(it)
        }
        // The email is put into the string resource's placeholder, and the result is rendered as
        // HTML.
        binding.u1.text = Html.fromHtml(getString(R.string.add_verify_email_msg, email))
    }

    /**
     * Inside this method the parameter v hides the helper class v used elsewhere, so a call such
     * as v.e(...) here would resolve to the View.
     */
    private fun onVerifyEmailClick(v: View) {
        if (!isFinishing) {
            // The dialog cannot be cancelled, so only its own buttons close it.
            val alert = PopupDialogFragment.newInstance(1, "")
            alert.isCancelable = false
            alert.show(supportFragmentManager, "fragment_alert")
            try {
                q.a(this@UserProfileActivityKt)
                    .b("verify_email", "source", "my_profile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun clearAppData() {
        // Timeline: the removing message shows at 0 s, the closing message at 1.5 s, and at 3 s
        // the dialog is dismissed and v.v(this) runs.
        val pd = ProgressDialog(this)
        pd.setMessage(getString(R.string.msg_removing_app_data))
        pd.setCancelable(false)
        pd.show()
        Handler().postDelayed({
            pd.setMessage(getString(R.string.msg_closing_app))
            dismissAfterDelay(pd)
        }, 1500)
    }

    fun dismissAfterDelay(pd: ProgressDialog) {
        Handler().postDelayed({
            pd.dismiss()
            v.v(this)
        }, 1500)
    }

    fun removeRegisteredDevice(trackerId: Int) {
        val req = NorviRex.apiService.removeRegisteredDevice(
            v.m4(this),
            NorviRex.instance.accessToken2, trackerId
        )
        progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("removeRegisteredDevice", req, object : n() {
            override fun a(err: ErrorResponse?, br: BaseResponse?) {
                if (err != null) {
                    e.b("err $err")
                    g.A(this@UserProfileActivityKt, err.message)
                    v.b2(progressDialog)
                    return
                }
                val jsonData = br!!.data as JsonObject
                e.b("getUserPaymentDetails $jsonData")
                try {
                    val gson = Gson()
                    val paymentDetails = gson.fromJson(
                        jsonData.toString(),
                        PaymentDetails::class.java
                    )
                    // The devices list from the response replaces the old one. Saving
                    // isValidDevice 1 makes the insights button open insights instead of the
                    // alert.
                    devices = paymentDetails!!.devices
                    val user = NorviRex.instance.currentUser
                    user.isValidDevice = 1
                    NorviRex.instance.updateUser(user.toJson())
                    val msg = getString(R.string.device_remove_successfully)
                    g.G(this@UserProfileActivityKt, "", msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // The device list is replaced whenever the response lists devices, including an
                // empty list.
                if (devices != null) {
                    // The adapter gets a copy of devices, and the remove handler indexes devices
                    // by position, so both must keep the same order.
                    devicesAdapter = ProDevicesAdapterKt(R.layout.raw_pro_device, devices!!.toMutableList(), this@UserProfileActivityKt)
                    binding.l0.adapter = devicesAdapter
                }
                v.b2(progressDialog)
            }
        })
    }

    fun confirmRemoveDevice(trackerId: Int) {

        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    // Only the dialog's btnAction starts removal of this tracker.
                    removeRegisteredDevice(trackerId)
                }
            }
        }

        v.E3(
            this@UserProfileActivityKt,
            getString(R.string.remove), getString(R.string.alert_msg_confirmed_remove_device), "", true,
            1, getString(R.string.btn_remove),
            getString(R.string.btn_cancel), listener, false
        )
    }

    fun captureScanTagBitmap(): Bitmap? {
        return try {
            // Draws j0 at its current size. A width or height of 0, for example before layout,
            // makes createBitmap throw, and the method returns null.
            val bitmap = Bitmap.createBitmap(
                binding.j0.width, binding.j0.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.j0.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun showShareSheet() {
        try {
            // The bitmap can be null when capture failed; the sheet gets it as is.
            val shareDialog = ShareBottomSheetFragment.newInstance(captureScanTagBitmap())
            val b = Bundle()
            b.putString("extra_share_type", "image/*")
            b.putString("dialog_title", "Share via")
            b.putString("extra_share_text", getString(R.string.share_player_scan_msg))
            b.putBoolean("extra_is_share", true)
            b.putString("extra_share_content_type", "Player Scan Tag")
            b.putString("extra_share_content_name", "")
            shareDialog.arguments = b
            shareDialog.show(supportFragmentManager, shareDialog.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadProfilePhoto() {
        val file = File(userImagePath)
        // Uses the current user's accessToken, unlike the other calls here, which use
        // accessToken2. It stays null when logged out.
        var accessToken: String? = null
        val part = ProgressRequestBody.createMultipartBodyPart(file, null)
        val dialog = v.O3(this, true)
        val api = NorviRex.apiService
        val deviceId = v.m4(this)
        if (!NorviRex.instance.isUserLoggedOut()) {
            val user = NorviRex.instance.currentUser
            accessToken = user.accessToken
        }
        com.microsoft.clarity.d7.a.b(
            "upload_media",
            // The profile photo goes up as the profile editor's does (uploadMedia, multipart).
            api.uploadMedia(deviceId, accessToken, playerId as Int?, null as Int?, null, null, null, null as Int?, null, null, null, null, null, null as Int?, part),
            object : n() {
                override fun a(err: ErrorResponse?, br: BaseResponse?) {
                    v.b2(dialog)
                    if (err != null) {
                        e.b("err $err")
                        g.A(this@UserProfileActivityKt, err.message)
                        return
                    }
                    e.b("upload_media ${br?.jsonObject}")
                    // Success refetches progress with showAlways true, so the bar animates even if
                    // the profile is already complete.
                    fetchPlayerProgress(true)
                }
            })
    }

    private fun savePlayerDetailsToPrefs() {
        // Without parsed player data, nothing is passed on.
        val data = playerData ?: return
        try {
            // Four profile fields go to q.a(this).d under fixed keys.
            q.a(this@UserProfileActivityKt).d("PLAYING_ROLE", data.playingRole)
            q.a(this@UserProfileActivityKt).d("BATTING_STYLE", data.battingHand)
            q.a(this@UserProfileActivityKt).d("BOWLING_STYLE", data.bowlingStyle)
            q.a(this@UserProfileActivityKt).d("DATE_OF_BIRTH", data.dob)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun updateUserFromPlayerData(playerData: PlayerData, jsonObject: JSONObject) {
        val user = NorviRex.instance.currentUser
        user.battingHand = playerData.battingHand
        user.bowlingType = playerData.bowlingStyle
        user.pkBowlingTypeId = playerData.bowlingTypeId
        user.pkPlayingRoleId = playerData.playingRoleId
        user.playerRole = playerData.playingRole
        user.profilePhoto = playerData.profilePhoto
        // is_pro is read from the raw JSON, not from PlayerData, and a missing key gives 0.
        // Country is not copied here; fetchPlayerProgress handles it.
        user.isPro = jsonObject.optInt("is_pro")
        user.gender = playerData.gender
        user.isPrimaryLogin = playerData.isPrimaryLogin
        NorviRex.instance.updateUser(user.toJson())
        NorviRex.instance.database
            .x2(f0.a, arrayOf(user.contentValue))
    }

    fun hideProViews() {
        val u = NorviRex.instance.currentUser
        // The two Go Pro buttons, d and g, are hidden only for a Pro user whose pref_is_trial_pro
        // value is 0. Nothing here makes them visible again.
        if (u != null && u.isPro == 1) {
            val pref = r.f(this, com.microsoft.clarity.z6.b.m)
            val isPro = pref.g("pref_is_trial_pro")
            if (isPro == 0) {
                binding.d.visibility =
                    View.GONE
                binding.g.visibility =
                    View.GONE
            }
        }
    }

    fun logout(openLoginFromLogOutDeshboard: Boolean) {
        val user = NorviRex.instance.currentUser
        // The database is cleared before any network call, so local data is gone whichever branch
        // runs and whatever the server answers.
        NorviRex.instance.database.z(c0.a)
        NorviRex.instance.database.D(NorviRex.instance.currentUser)
        NorviRex.instance.database.z(f0.a)
        NorviRex.instance.database.z(d0.a)
        // With no current user, the z6.b.m store is cleared and the login screen starts in a fresh
        // task that replaces this one.
        if (user == null) {
            val pref = r.f(this, com.microsoft.clarity.z6.b.m)
            pref.a()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            val progressDialog = v.Q3(this, getString(R.string.logging_out), false)
            val call: Call<JsonObject>
            // false signs out this device only; true, also used after account deletion, calls the
            // all-devices sign-out.
            if (!openLoginFromLogOutDeshboard) {
                call = NorviRex.apiService.signOut(
                    v.m4(this),
                    user.accessToken
                )
            } else {
                call = NorviRex.apiService.signOutAllDevices(
                    v.m4(this),
                    user.accessToken
                )
            }
            // The answer, or a failure, ends the session here: the user is cleared and login opens.
            com.microsoft.clarity.d7.a.b("sign_out", call, LogoutCallback(progressDialog, this))
        }
    }

    override fun l0(position: Int?, actionName: String?) {
        // The position comes from the logout choice dialog: 0 means this device and 1 means all
        // devices. Anything else, including null, shows an error message.
        if (position == 0) {
            logout(false)
            try {
                q.a(this@UserProfileActivityKt).b("log_out", "item_name", "single_device")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (position == 1) {
            logout(true)
            try {
                q.a(this@UserProfileActivityKt).b("log_out", "item_name", "all_devices")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val msg = getString(R.string.error_select_logout_option)
            g.A(this, msg)
        }
    }

    fun onCancelSubscription() {
        cancelSubscription()
    }

    fun cancelSubscription() {
        val call = NorviRex.apiService.cancelSubscription(
            v.m4(this),
            NorviRex.instance.accessToken2
        )
        progressDialog = v.O3(this, true)

        com.microsoft.clarity.d7.a.b("cancelSubscription", call, object : n() {
            override fun a(err: ErrorResponse?, br: BaseResponse?) {
                v.b2(progressDialog)
                if (err != null) {
                    e.b("err $err")
                    g.A(this@UserProfileActivityKt, err.message)
                    return
                }
                // On success, J is hidden and the server's "message" text is shown.
                binding.J.visibility = View.GONE
                val msg = br!!.jsonObject.optString("message")
                g.G(this@UserProfileActivityKt, "", msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Cancelled screens leave the profile unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                proRequestCode -> {
                    fetchPlayerProfile()
                }

                editProfileRequestCode -> {
                    fetchPlayerProfile()
                }

                deleteUserRequestCode -> {
                    logout(true)
                }

                com.microsoft.clarity.e9.b.REQUEST_PICK -> {
                    // onActivityResult runs before the onResume that follows it, so the path
                    // stored here is uploaded in that same resume.
                    savePickedPhoto(data)
                }
            }
        }
    }

    /**
     * The picture picked under REQUEST_PICK is saved as a file whose path goes where onResume reads
     * it (key_picked_file_path), so onResume uploads it.
     */
    private fun savePickedPhoto(data: Intent?) {
        val picker = com.microsoft.clarity.a9.h(this)
        picker.n(object : com.microsoft.clarity.a9.h.d {
            override fun onSuccess(path: String) {
                // Writes to the store and key that onResume reads.
                r.f(this@UserProfileActivityKt, com.microsoft.clarity.z6.b.k).r(com.microsoft.clarity.z6.b.n, path)
            }

            override fun onError() {
                // On error the key keeps the "" that openProfilePhotoPicker set, so onResume
                // uploads nothing.
                g.A(this@UserProfileActivityKt, getString(R.string.select_image_file_error))
            }
        })
        // The data is passed under REQUEST_GALLERY with RESULT_OK, even though it arrived under
        // REQUEST_PICK.
        picker.g(com.microsoft.clarity.a9.h.REQUEST_GALLERY, RESULT_OK, data)
    }

}
