/*
 * Serializable pair of historyName and historyLocation strings; the no-argument constructor leaves
 * both null until the setters fill them.
 */
package ixlavik.zotye.app.android.entity;

import java.io.Serializable;

public class GrideEntity implements Serializable {
	private String historyName;
	private String historyLocation;
	
	public GrideEntity() {
	}
	public GrideEntity(String historyName, String historyLocation) {
		this.historyName = historyName;
		this.historyLocation = historyLocation;
	}

	public String getHistoryName() {
		return historyName;
	}

	public void setHistoryName(String historyName) {
		this.historyName = historyName;
	}

	public String getHistoryLocation() {
		return historyLocation;
	}

	public void setHistoryLocation(String historyLocation) {
		this.historyLocation = historyLocation;
	}

	@Override
	public String toString() {
		// Concatenates the raw fields, so a null prints as null.
		return "GrideEntity [historyName=" + historyName + ", historyLocation=" + historyLocation + "]";
	}
}
