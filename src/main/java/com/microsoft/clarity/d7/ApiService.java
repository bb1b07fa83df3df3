package com.microsoft.clarity.d7;

/**
 * The app's server API as a Retrofit interface (NorviRex.apiService). Each method is one request,
 * named by the screens that call it; methods are added as the screens that call them come into the
 * build.
 */
public interface ApiService {
}
