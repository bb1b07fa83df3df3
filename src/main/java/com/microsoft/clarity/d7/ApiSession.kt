package com.microsoft.clarity.d7

/**
 * What the current session works on, kept in memory for the screens that load data for it.
 */
object ApiSession {

    /**
     * The tournament organizer whose pages the user is in (tournament_organizer_id); 0 while none
     * is chosen.
     */
    @JvmStatic
    var organizerId: Int = 0
}
