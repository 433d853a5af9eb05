/*
 * Four status constants whose ordinals run 0 to 3 in listed order, Started first.
 */
package ixlavik.zotye.app.android.model.response;

public enum Status {
	 Started,MessageDelivered,Successful,Failed
}
