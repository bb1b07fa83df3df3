/*
 * Gson type token that carries the generic list type used to parse partnership rows.
 */
package com.norvirex.norvirex.team

import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import com.google.gson.reflect.TypeToken

internal class PartnershipListType : TypeToken<ArrayList<TeamPartnershipLeaderboardData>>()
