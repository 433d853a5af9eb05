/*
 * Carries the VIN, the interval values and the last-service values, all fixed by the constructor.
 * The mileages and the last time are strings, while the interval time and the id are ints.
 */
package ixlavik.zotye.app.android.model.request.maintena;

/**
 * Saves the maintenance interval and the last service.
 */
public class AddOrUpdateMaintena {

	private String vin;
	private String intervalMileage;
	private int intervalTime;
	private String lastMileage;
	private String lastTime;
	private int id;

	public AddOrUpdateMaintena(String vin, String intervalMileage, int intervalTime, String lastMileage, String lastTime, int id) {
		this.vin = vin;
		this.intervalMileage = intervalMileage;
		this.intervalTime = intervalTime;
		this.lastMileage = lastMileage;
		this.lastTime = lastTime;
		this.id = id;
	}
}
