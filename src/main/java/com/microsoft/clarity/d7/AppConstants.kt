package com.microsoft.clarity.d7

import com.norvirex.norvirex.NorviRex

/**
 * Request values shared by the screens that call the API.
 */
object AppConstants {

    /**
     * The associations this app's configuration serves (YourAppConfig.childAssociationIds), sent
     * where a request asks for its source, as MyTeamsFragment sends them to getMyTeams.
     */
    val API_SOURCE: String?
        get() = NorviRex.getInstance().getYourAppConfig()?.childAssociationIds
}
