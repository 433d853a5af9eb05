/*
 * Holds one string that is already serialised, fixed at construction; the class has no getter or
 * setter for it.
 */
package ixlavik.zotye.app.android.model.request;

/**
 * Envelope of every request body. The request model goes in already turned into JSON, so
 * the body carries it as a string under "payload", as ResponseBaseModel carries the reply.
 */
public class RequestBaseModel {

	private String payload;

	public RequestBaseModel(String payload) {
		this.payload = payload;
	}
}
