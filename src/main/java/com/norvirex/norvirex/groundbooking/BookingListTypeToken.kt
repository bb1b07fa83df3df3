/*
 * Supplies the full generic list type so Gson can deserialize booking lists.
 */
package com.norvirex.norvirex.groundbooking

import com.norvirex.norvirex.model.MyGroundBookingModel
import com.google.gson.reflect.TypeToken

class BookingListTypeToken : TypeToken<List<MyGroundBookingModel?>?>() {
}
