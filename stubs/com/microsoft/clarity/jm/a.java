/*
 * Stand-in for the tenbis credit-card input's card type (com.tenbis.library, not served), under
 * the short name the payment screens use: the network a card number belongs to.
 */
package com.microsoft.clarity.jm;

public enum a {
    VISA, MASTERCARD, AMERICAN_EXPRESS, DINERS_CLUB, DISCOVER, JCB, UNKNOWN
}
