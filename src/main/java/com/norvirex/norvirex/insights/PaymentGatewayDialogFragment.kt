package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.norvirex.R
import com.razorpay.Razorpay

/**
 * The "Enter UPI" sheet of the payment screens (MakePaymentActivityKt, MakePaymentAlternatePaymentActivityKt):
 * the user types a UPI id (VPA) and pays with it. The id is handed to the payment screen as the address of
 * its UPI payment, which then starts the Razorpay payment.
 */
class PaymentGatewayDialogFragment : BottomSheetDialogFragment() {

    var razorpay: Razorpay? = null

    companion object {
        fun newInstance(razorpay: Razorpay?) = PaymentGatewayDialogFragment().apply {
            this.razorpay = razorpay
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_payment_enter_upi, container, false)
        val etUpiId = view.findViewById<EditText>(R.id.etUpiId)!!
        view.findViewById<Button>(R.id.btnPay)!!.setOnClickListener {
            val vpa = etUpiId.text.toString().trim()
            // A UPI id has the form name@bank.
            if (!vpa.matches(Regex("^[\\w.\\-]+@[\\w]+$"))) {
                etUpiId.error = getString(R.string.err_enter_valid_upi_id)
                return@setOnClickListener
            }
            when (val activity = activity) {
                is MakePaymentActivityKt -> {
                    activity.selectedPaymentMethod = vpa
                    activity.onPaymentMethodSelected("upi")
                    dismiss()
                    activity.startPayment()
                }
                is MakePaymentAlternatePaymentActivityKt -> {
                    activity.paymentMethod2 = vpa
                    activity.onPaymentMethodSelected("upi")
                    dismiss()
                    activity.startPayment()
                }
            }
        }
        return view
    }
}
