/*
 * Carries the generic ArrayList<ProLearnMoreData> type so Gson can build typed lists despite
 * erasure.
 */
package com.norvirex.norvirex.user;

import com.norvirex.norvirex.model.ProLearnMoreData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ProLearnMoreListToken extends TypeToken<ArrayList<ProLearnMoreData>> {}
