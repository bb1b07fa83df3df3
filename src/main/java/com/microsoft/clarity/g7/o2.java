package com.microsoft.clarity.g7;

/**
 * Told of each service provider as a list binds it (OtherServiceProviderAdapter calls it once per
 * row, before the row's views are filled).
 */
public interface o2 {

    void H1(Object item);
}
