/*
 * Serializable record of one named fault group. It holds a name, an array of FaultsList codes and
 * a last-update time string, all set and read through setters and getters that store and return
 * the references unchanged.
 */
package ixlavik.zotye.app.android.model.response.fault;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 司机报平安故障内容类
 */
public class CarFaultType implements Serializable {

	private static final long serialVersionUID = -2068480426550636624L;

	private String faultName;

	private FaultsList[] codes;

	private String lastUpdateTime;

	public String getFaultName() {
		return faultName;
	}

	public void setFaultName(String faultName) {
		this.faultName = faultName;
	}

	public FaultsList[] getCodes() {
		return codes;
	}

	public void setCodes(FaultsList[] codes) {
		this.codes = codes;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each code element through its own toString and prints "null" when
		// the array is unset, instead of the default array identity text.
		return "CarFaultType [faultName=" + faultName + ", codes=" + Arrays.toString(codes) + ", lastUpdateTime=" + lastUpdateTime + "]";
	}

	
}
