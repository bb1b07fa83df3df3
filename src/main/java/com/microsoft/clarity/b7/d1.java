package com.microsoft.clarity.b7;

import com.norvirex.norvirex.model.ProPlanItem;

/**
 * Told which pro plan the user picked to upgrade to.
 */
public interface d1 {

    void Z0(ProPlanItem item);
}
