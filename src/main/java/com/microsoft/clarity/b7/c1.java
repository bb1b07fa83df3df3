package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.Player;

/**
 * Told the fielder chosen in the fielder dialog for a fielding event (desc: "dropped_catch",
 * "runs_saved", "runs_saved_missed"), with the runs it cost or saved when there are any.
 */
public interface c1 {

    void M0(String desc, Player player, Integer run);
}
