/*
 * One trip record. It holds identifiers, start and end odometer and time, distance, averages, a
 * detail count, a status flag and a list of TripTypeVO entries. Every scalar is kept as a String,
 * so all numeric and time handling is left to callers. Instances start empty and are filled only
 * through setters, one per element of the list in VehicleTripsResponseVO.
 */
package ixlavik.zotye.app.android.model.response.trip;

import java.io.Serializable;
import java.util.List;

/**
 *行程设置
 * 
 */
public class TripListVO implements Serializable {
	private String tripId;
	private String vin;
	private String tripName;
	/**
	 * Odometer readings are text. Subtracting startOdometer from endOdometer needs parsing first,
	 * and nothing here checks that distance matches that difference.
	 */
	private String startOdometer;
	private String distance;
	private String startTime;
	private String endOdometer;
	/**
	 * Start and end times are unparsed text, so this class never checks that endTime follows
	 * startTime.
	 */
	private String endTime;
	private String averageSpeed;
	private String averageFuelConsumption;
	/**
	 * A count held as text. No code ties it to the size of positionList.
	 */
	private String detailCount;
	private String statusFlag;
	/**
	 * Named positionList but typed as TripTypeVO. It is null until setPositionList is called.
	 */
	private List<TripTypeVO> positionList;

	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getTripName() {
		return tripName;
	}

	public void setTripName(String tripName) {
		this.tripName = tripName;
	}

	public String getStartOdometer() {
		return startOdometer;
	}

	public void setStartOdometer(String startOdometer) {
		this.startOdometer = startOdometer;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndOdometer() {
		return endOdometer;
	}

	public void setEndOdometer(String endOdometer) {
		this.endOdometer = endOdometer;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getAverageSpeed() {
		return averageSpeed;
	}

	public void setAverageSpeed(String averageSpeed) {
		this.averageSpeed = averageSpeed;
	}

	public String getAverageFuelConsumption() {
		return averageFuelConsumption;
	}

	public void setAverageFuelConsumption(String averageFuelConsumption) {
		this.averageFuelConsumption = averageFuelConsumption;
	}

	public String getDetailCount() {
		return detailCount;
	}

	public void setDetailCount(String detailCount) {
		this.detailCount = detailCount;
	}

	public String getStatusFlag() {
		return statusFlag;
	}

	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}

	public List<TripTypeVO> getPositionList() {
		return positionList;
	}

	public void setPositionList(List<TripTypeVO> positionList) {
		this.positionList = positionList;
	}

	@Override
	public String toString() {
		// Lists all thirteen fields in declaration order. positionList is rendered through
		// List.toString, so each TripTypeVO appears through its own toString, and null fields
		// print as null.
		return "TripListVO [tripId=" + tripId + ", vin=" + vin + ", tripName="
				+ tripName + ", startOdometer=" + startOdometer + ", distance="
				+ distance + ", startTime=" + startTime + ", endOdometer="
				+ endOdometer + ", endTime=" + endTime + ", averageSpeed="
				+ averageSpeed + ", averageFuelConsumption="
				+ averageFuelConsumption + ", detailCount=" + detailCount
				+ ", statusFlag=" + statusFlag + ", positionList="
				+ positionList + "]";
	}

}
