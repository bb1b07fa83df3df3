package com.norvirex.norvirex.model;

/**
 * Profile banner settings of the dressing room config, read by Gson: the same keys and reads as
 * the search banner's ({@link GlobalSearch}).
 */
public final class UserProfile extends GlobalSearch {
}
