/*
 * A read-only pair of fault code and description, both strings, with getters only.
 */
package ixlavik.zotye.app.android.model.response.fault;

import java.io.Serializable;

/**
 * One fault code and its Chinese description.
 */
public class FaultsList implements Serializable {

	private String code;
	private String desc_cn;

	public String getCode() {
		return code;
	}

	public String getDesc_cn() {
		return desc_cn;
	}
}
