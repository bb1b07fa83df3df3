package com.norvirex.norvirex.booking

import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BookGroundModel
import org.json.JSONObject

/**
 * Screen for registering as an umpire, or for editing the umpire profile ("is_tournament_edit"):
 * AddScorerActivityKt's form and requests with the umpire service type (1, the type the services
 * profile gives umpires), the umpire's titles, and the details read as an umpire's.
 */
class AddUmpireActivityKt : AddScorerActivityKt() {
    override val serviceType = 1
    override val serviceName = "UMPIRE"
    override val addTitle = R.string.add_umpire_title
    override val profileTitle = R.string.my_umpire_profile
    override fun setDetails(model: BookGroundModel, res: JSONObject) = model.setUmpireData(res)
}
