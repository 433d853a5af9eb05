/*
 * Declares an empty class with no fields, methods or state.
 */
package ixlavik.zotye.app.android.service;

public class LongPollingService {

}
