/*
 * Stand-in for com.tenbis.library.models.CreditCard (tenbis credit card input), which no registry
 * here serves: the card a user typed in: number, CVV and expiry month and year. The app's code
 * reads them as a() (number), b() (CVV), c() (expiry month) and d() (expiry year).
 */
package com.tenbis.library.models;

import java.io.Serializable;

public class CreditCard implements Serializable {

    private final String cardNumber;
    private final String cvv;
    private final String expiryMonth;
    private final String expiryYear;

    public CreditCard(String cardNumber, String cvv, String expiryMonth, String expiryYear) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    /** A card from its number, CVV and an expiry written "MM/YY". */
    public static CreditCard fromExpiry(String cardNumber, String cvv, String expiry) {
        String[] parts = expiry == null ? new String[0] : expiry.split("/");
        return new CreditCard(cardNumber, cvv, parts.length > 0 ? parts[0].trim() : "", parts.length > 1 ? parts[1].trim() : "");
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String a() {
        return getCardNumber();
    }

    public String b() {
        return getCvv();
    }

    public String c() {
        return getExpiryMonth();
    }

    public String d() {
        return getExpiryYear();
    }
}
