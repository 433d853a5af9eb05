package com.amap.api.services.core;

/**
 * Stand-in for the AMap SDK's SuggestionCity. The stand-in search suggests no cities.
 */
public class SuggestionCity {
}
