/*
 * Stand-in for com.tenbis.library.views.CompactCreditCardInput (tenbis credit card input, which no
 * registry here serves): one row with the card number, the expiry ("MM/YY") and the CVV. It checks what
 * is typed (Luhn check of the number, a month 01-12 not in the past, a CVV of 3 or 4 digits) and tells
 * its listener (com.microsoft.clarity.km.c) as the real view does: S the whole card is valid, o the CVV
 * is complete, n1 the card type changed, i the card type is not accepted (never: every type is), S1 the
 * number changed, O1 the focus moved from one field to another. The app calls O (set the listener) and
 * P (follow a lifecycle: the listener is dropped when it is destroyed).
 */
package com.tenbis.library.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.microsoft.clarity.jm.a;
import com.microsoft.clarity.km.c;
import com.tenbis.library.models.CreditCard;

import java.util.Calendar;

public class CompactCreditCardInput extends LinearLayout {

    private final EditText cardNumberInput;
    private final EditText cardExpirationDateInput;
    private final EditText cardCvvNumberInput;
    private c listener;
    private a cardType = a.UNKNOWN;
    private int focusedField = 0;

    public CompactCreditCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cardNumberInput = field(context, "Card number", 19, 3f, 0);
        cardExpirationDateInput = field(context, "MM/YY", 5, 1.2f, 1);
        cardCvvNumberInput = field(context, "CVV", 4, 1f, 2);
        cardNumberInput.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                a type = typeOf(digits(s.toString()));
                if (type != cardType) {
                    cardType = type;
                    if (listener != null) {
                        listener.n1(type);
                    }
                }
                if (listener != null) {
                    listener.S1(digits(s.toString()));
                }
                checkCard();
            }
        });
        cardExpirationDateInput.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkCard();
            }
        });
        cardCvvNumberInput.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (getCardCvvValid() && listener != null) {
                    listener.o(s.toString());
                }
                checkCard();
            }
        });
    }

    private EditText field(Context context, String hint, int maxLength, float weight, final int index) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(index == 1 ? InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE
                : InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && index != focusedField) {
                int old = focusedField;
                focusedField = index;
                if (listener != null) {
                    listener.O1(old, index);
                }
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return editText;
    }

    /** Sets the listener that is told about the card typed. */
    public void O(c listener) {
        this.listener = listener;
    }

    /** Follows the lifecycle of the screen holding the view: its listener is dropped when that is destroyed. */
    public void P(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                listener = null;
            }
        });
    }

    public EditText getCardNumberInput() {
        return cardNumberInput;
    }

    public EditText getCardExpirationDateInput() {
        return cardExpirationDateInput;
    }

    public EditText getCardCvvNumberInput() {
        return cardCvvNumberInput;
    }

    public boolean getCardNumberValid() {
        String number = digits(cardNumberInput.getText().toString());
        if (number.length() < 12 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    public boolean getCardDateValid() {
        String text = cardExpirationDateInput.getText().toString().trim();
        if (!text.matches("\\d{2}/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        int year = 2000 + Integer.parseInt(text.substring(3, 5));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }

    public boolean getCardCvvValid() {
        String cvv = cardCvvNumberInput.getText().toString().trim();
        int wanted = cardType == a.AMERICAN_EXPRESS ? 4 : 3;
        return cvv.matches("\\d+") && cvv.length() == wanted;
    }

    private void checkCard() {
        if (listener != null && getCardNumberValid() && getCardDateValid() && getCardCvvValid()) {
            listener.S(CreditCard.fromExpiry(digits(cardNumberInput.getText().toString()),
                    cardCvvNumberInput.getText().toString().trim(), cardExpirationDateInput.getText().toString()));
        }
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private static a typeOf(String number) {
        if (number.startsWith("4")) {
            return a.VISA;
        }
        if (number.matches("^(5[1-5]|2[2-7]).*")) {
            return a.MASTERCARD;
        }
        if (number.matches("^3[47].*")) {
            return a.AMERICAN_EXPRESS;
        }
        if (number.matches("^3(0[0-5]|[68]).*")) {
            return a.DINERS_CLUB;
        }
        if (number.matches("^6(011|5).*")) {
            return a.DISCOVER;
        }
        if (number.matches("^35.*")) {
            return a.JCB;
        }
        return a.UNKNOWN;
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
