package com.microsoft.clarity.e8;

/**
 * What the player verification dialog (o1) is opened for.
 */
public enum e0 {
    SENDVERIFICATIONCODE
}
