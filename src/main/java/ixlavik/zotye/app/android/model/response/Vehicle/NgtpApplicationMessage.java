/*
 * Wraps a single NgtpServiceDate as one link in the nested message chain.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class NgtpApplicationMessage implements Serializable{
	private NgtpServiceDate NGTPServiceData;
}
