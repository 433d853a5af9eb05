/*
 * Serializable pair of strings, a capability and its capabilityClass, both null until their
 * setters run.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class Capability implements Serializable{

	/**
	 * A fixed id keeps previously serialized instances readable after recompiles; changing it
	 * breaks their deserialization.
	 */
	private static final long serialVersionUID = -8833475903145911512L;

	private String capability;

	private String capabilityClass;

	public String getCapability() {
		return capability;
	}

	public void setCapability(String capability) {
		this.capability = capability;
	}

	public String getCapabilityClass() {
		return capabilityClass;
	}

	public void setCapabilityClass(String capabilityClass) {
		this.capabilityClass = capabilityClass;
	}
}
