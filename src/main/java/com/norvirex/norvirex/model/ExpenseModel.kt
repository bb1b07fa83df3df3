/*
 * Represents one shared expense: its title, date and totals, who paid it, who added it, how it is
 * split, and the per-user split entries. Gson fills it from JSON keys, and it travels between
 * Android components as a Parcelable. Its constructor reads the fifteen values in the same order
 * that writeToParcel writes them. Fields missing from the JSON keep the defaults below, for
 * example an expense id of -1.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpenseModel() : Parcelable {
    @Expose
    @SerializedName("expense_id")
    var expenseId: Int? = -1

    @Expose
    @SerializedName("expense_title")
    var expenseTitle: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("expense_date")
    var expenseDate: String? = ""

    @Expose
    @SerializedName("payer_upi_id")
    var payerUpiId: String? = ""

    /**
     * Amounts are Doubles that default to 0.0. The Parcel writes them with a double tag, and
     * readValue restores them as Double.
     */
    @Expose
    @SerializedName("total_expense")
    var totalExpense: Double? = 0.0

    @Expose
    @SerializedName("paid_by_users")
    var paidByUsers: String? = ""

    @Expose
    @SerializedName("paid_by_users_ids")
    var paidByUsersIds: Int? = 0

    @Expose
    @SerializedName("added_by_user_name")
    var addedByUserName: String? = ""

    @Expose
    @SerializedName("added_by_user_id")
    var addedByUserId: Int? = 0

    @Expose
    @SerializedName("split_type")
    var splitType: String? = ""

    @Expose
    @SerializedName("amount_payable")
    var amountPayable: Double? = 0.0

    /**
     * These are integer flags that default to 0. The shown code passes them through Gson and the
     * Parcel as plain Int values without interpreting them.
     */
    @Expose
    @SerializedName("is_user_paid_by")
    var isUserPaidBy: Int? = 0

    @Expose
    @SerializedName("is_settle_up")
    var isSettleUp: Int? = 0

    @Expose
    @SerializedName("split_users")
    var splitUsers: ArrayList<ExpensePerUserModel>? = ArrayList()

    /**
     * Each readValue returns the boxed value written for that slot, or null where a null was
     * written, so the nullable casts accept both cases. Any change to this order must also be made
     * in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        expenseId = parcel.readValue(Int::class.java.classLoader) as Int?
        expenseTitle = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        expenseDate = parcel.readValue(String::class.java.classLoader) as String?
        payerUpiId = parcel.readValue(String::class.java.classLoader) as String?
        totalExpense = parcel.readValue(Double::class.java.classLoader) as Double?
        paidByUsers = parcel.readValue(String::class.java.classLoader) as String?
        paidByUsersIds = parcel.readValue(Int::class.java.classLoader) as Int?
        addedByUserName = parcel.readValue(String::class.java.classLoader) as String?
        addedByUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        splitType = parcel.readValue(String::class.java.classLoader) as String?
        amountPayable = parcel.readValue(Double::class.java.classLoader) as Double?
        isUserPaidBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isSettleUp = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(splitUsers as List<*>, ExpensePerUserModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(expenseId)
        parcel.writeValue(expenseTitle)
        parcel.writeValue(description)
        parcel.writeValue(expenseDate)
        parcel.writeValue(payerUpiId)
        parcel.writeValue(totalExpense)
        parcel.writeValue(paidByUsers)
        parcel.writeValue(paidByUsersIds)
        parcel.writeValue(addedByUserName)
        parcel.writeValue(addedByUserId)
        parcel.writeValue(splitType)
        parcel.writeValue(amountPayable)
        parcel.writeValue(isUserPaidBy)
        parcel.writeValue(isSettleUp)
        // The split list is written last, so the constructor reads it last, into the empty
        // ArrayList created by this(), using the ExpensePerUserModel class loader.
        parcel.writeList(splitUsers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseModel> {
        override fun createFromParcel(parcel: Parcel): ExpenseModel {
            return ExpenseModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseModel?> {
            return arrayOfNulls(size)
        }
    }
}
