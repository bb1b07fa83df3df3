/*
 * Stand-in for the tenbis credit-card input's listener (com.tenbis.library, not served; see
 * stubs/com/tenbis/library/models/CreditCard.java), under the short names the payment screens
 * implement: S the card typed is valid, o the CVV is complete, n1 the card type changed, i the
 * card type is not accepted, S1 the number changed, O1 the input moved from one field to another.
 */
package com.microsoft.clarity.km;

import com.microsoft.clarity.jm.a;
import com.tenbis.library.models.CreditCard;

public interface c {

    void S(CreditCard creditCard);

    void o(String cvv);

    void n1(a cardType);

    void i();

    void S1(String creditCardNumber);

    void O1(int oldPosition, int newPosition);
}
