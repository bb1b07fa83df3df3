/*
 * Handles the result of a profile photo upload. The dialog goes to v.b2 first, and an error sends
 * its message to g.A. On success, the url from the response data is written into the app's current
 * user, which is then saved and passed to the database helper.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.microsoft.clarity.d7.n
import com.microsoft.clarity.n7.f0
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.g
import com.microsoft.clarity.z6.v
import org.json.JSONException
import org.json.JSONObject

class UploadProfilePhotoCallback(
	private val dialog: Dialog,
	private val activity: ProLandingScreenActivityKt
) : n() {

	override fun a(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
		v.b2(dialog)
		if (errorResponse != null) {
			e.b("err $errorResponse")
			g.A(activity, errorResponse.message)
			return
		}
		// This line is outside the try, so a null baseResponse or data that is not a Gson
		// JsonObject throws here.
		val data = baseResponse!!.data as JsonObject
		e.b("uploadPlayerProfilePic $data")

		try {
			val currentUser: User? = NorviRex.getInstance().currentUser
			// The Gson object is re-parsed as org.json through its string form, and optString then
			// gives an empty string when url is missing.
			val jsonObject = JSONObject(data.toString())
			currentUser!!.profilePhoto = jsonObject.optString("url")
			NorviRex.getInstance().currentUser!!.profilePhoto = jsonObject.optString("url")
			NorviRex.getInstance().saveCurrentUser(currentUser.toJson())
			NorviRex.getInstance().databaseHelper.x2(
				f0.a,
				arrayOf(currentUser.contentValue)
			)
		} catch (e: JSONException) {
			e.printStackTrace()
		}
	}
}
