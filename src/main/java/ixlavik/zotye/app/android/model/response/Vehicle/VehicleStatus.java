/*
 * Holds one snapshot of vehicle readings as a mutable bean, where each reading is a private boxed
 * or reference field with a plain getter and setter, and most readings have a companion String
 * field holding when that value was taken. Setters store the argument as given, getters return the
 * stored reference, and apart from toString nothing computes, checks or converts a value, so every
 * field stays null until something sets it. Value setters and timestamp setters are separate
 * calls, so whoever fills the object decides whether each pair stays consistent. The object can be
 * written by Java serialization and rendered as one line of text by toString, which lists most
 * fields but not all of them.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit constructor, the language supplies a public no-argument one and every field
 * starts as null. A filled snapshot is built by a series of setter calls, since no method sets
 * several fields at once. Nothing is synchronized, so an instance filled on one thread and read on
 * another needs outside coordination.
 */
public class VehicleStatus implements Serializable
{
	/**
	 * Because the id is fixed, Java serialization still reads streams written before a field was
	 * added and leaves the new field null. Changing the declared type of an existing field breaks
	 * reading older streams. Writing an instance also needs every non-null nested value (the
	 * alerts list and its elements, and the control, tyre, window, door, heater and report
	 * objects) to be serializable at run time, or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = -5059799756409304857L;
	
	/**
	 * Kept as free text with no timestamp partner, unlike most readings below. toString leaves it
	 * out, so it never appears in a printed snapshot.
	 */
	private String keyPosition ;
	
	public String getKeyPosition() {
		return keyPosition;
	}

	/**
	 * Any String is accepted, including null and the empty string, with no trimming; readers get
	 * back exactly what was passed.
	 */
	public void setKeyPosition(String keyPosition) {
		this.keyPosition = keyPosition;
	}

	/**
	 * Held by reference, so the setter keeps the caller's own list and the getter hands that same
	 * list back. Adding or removing alerts through either reference changes what this object
	 * reports. It is null rather than empty until set, and toString does not print it.
	 */
	private List<FaultAlertsVO> alerts;
	
	/**
	 * Returns the stored list itself, or null when none was set; looping over the result without a
	 * null check throws NullPointerException in that case.
	 */
	public List<FaultAlertsVO> getAlerts()
	{
		return alerts;
	}

	/**
	 * Null and an empty list are stored as given; neither is turned into the other, so readers
	 * must handle both.
	 */
	public void setAlerts(List<FaultAlertsVO> alerts)
	{
		this.alerts = alerts;
	}

	/**
	 * A nested object with no timestamp of its own in this class; toString prints it last, through
	 * its own toString, or as the text null when unset.
	 */
	private ControlStatus controlStatus;

	public ControlStatus getControlStatus() {
		return controlStatus;
	}

	public void setControlStatus(ControlStatus controlStatus) {
		this.controlStatus = controlStatus;
	}

	
	
	
	/**
	 * Odometer and the two trip meters are whole numbers in Integer boxes. Comparing two of them
	 * with == compares references, which matches equal numbers reliably only from -128 to 127. Use
	 * equals, or unbox after a null check.
	 */
	private Integer odometer;
    /**
     * Most ...Timestamp fields follow the reading they name and are plain text that is never
     * parsed or format-checked. Setting a new odometer value leaves the old odometerTimestamp in
     * place until that field is set too.
     */
    private String odometerTimestamp;

    private Integer tripMeter1;
    private String tripMeter1Timestamp;

    private Integer tripMeter2;
    private String tripMeter2Timestamp;

    /**
     * An Integer, so unboxing it into an int when it was never set throws NullPointerException;
     * check for null first.
     */
    private Integer averageSpeed;
    private String averageSpeedTimestamp;

    /**
     * Stored as an Integer, while distanceToEmptyBattery further down is a Double. Code that
     * compares or adds the two must convert one of them.
     */
    private Integer distanceToEmpty;
    private String distanceToEmptyTimestamp;

    /**
     * A Float, so it keeps fractions at single precision. Like every boxed reading here, it is
     * null when absent, and unboxing it into a float then throws.
     */
    private Float averageFuelConsumption;
    private String averageFuelConsumptionTimestamp;

    /**
     * The fuel amount and the fuel amount level below are separate Integer readings with their own
     * timestamps; setting one never changes the other.
     */
    private Integer fuelAmount;
    private String fuelAmountTimestamp;
    
    /**
     * Its timestamp accessors sit at the start of the accessor section, apart from its value
     * accessors, which follow those of fuelAmount.
     */
    private Integer fuelAmountLevel;
    private String fuelAmountLevelTimestamp;
    
    /**
     * This and the condition readings that follow (bulbs, brake fluid, coolant level, oil level
     * and pressure, washer fluid) are plain Strings with no restricted set of values. Comparisons
     * must match the supplied text exactly, and null means the reading was not set.
     */
    private String serviceWarningStatus;
    private String serviceWarningStatusTimestamp;

    private String bulbFailures;
    private String bulbFailuresTimestamp;

    private String brakeFluid;
    private String brakeFluidTimestamp;

    private String engineCoolantLevel;
    private String engineCoolantLevelTimestamp;

    private String oilLevel;
    private String oilLevelTimestamp;

    private String oilPressure;
    private String oilPressureTimestamp;

    private String washerFluidLevel;
    private String washerFluidLevelTimestamp;

    /**
     * Has no timestamp field beside it. Its name keeps "pressure" in lower case, so its accessors
     * are getTyrepressure and setTyrepressure.
     */
    private TyrePressure tyrepressure;

    /**
     * A String, not a Boolean, so callers compare text rather than testing a flag; null means not
     * set.
     */
    private String carLocked;
    private String carLockedTimestamp;

    /**
     * Windows, doors, heater and report card are nested objects held by reference with no
     * timestamp fields in this class. Changes made through a returned object show up here as well.
     */
    private WindowStatus windows;

    private DoorStatus doors;

    private HeaterStatus heater;

    private ReportCard reportCard;

    /**
     * Boolean boxes have three states: true, false and null for not set. Writing if
     * (status.getMoving()) unboxes and throws NullPointerException on null, while
     * Boolean.TRUE.equals(status.getMoving()) treats null as false.
     */
    private Boolean moving;
    private String movingTimestamp;

    /**
     * The ignition and key flags are separate Booleans. Nothing here relates one to the other, so
     * any mix of true, false and null can be stored.
     */
    private Boolean ignitionOn;
    private String ignitionOnTimestamp;

    private Boolean ignitionKeyIn;
    private String ignitionKeyInTimestamp;

    /**
     * Unlike the Boolean ignition flags above, this is a String, so it is read by comparing text.
     */
    private String engineOn;
    private String engineOnTimestamp;

    /**
     * Stored as plain text with its own timestamp; no value set is enforced.
     */
    private String srs;
    private String srsTimestamp;

    /**
     * The theft alarm is a String, while the panic alarm below is a Boolean, so the two are tested
     * in different ways.
     */
    private String theftAlarm;
    private String theftAlarmTimestamp;

    private Boolean panicAlarmTriggered;
    private String panicAlarmTriggeredTimestamp;

    private String batteryStatus;
    private String batteryStatusTimestamp;

    /**
     * A Float with its own timestamp, separate from batteryTotalVoltage further down, which has no
     * timestamp and is not printed by toString.
     */
    private Float batteryVoltage;
    private String batteryVoltageTimestamp;

    /**
     * The cab flag is a Boolean, while the sunroof, trunk and lock states are Strings, so each
     * must be read by its own type.
     */
    private Boolean cabOpen;
    private String cabOpenTimestamp;

    private String sunroofOpen;
    private String sunroofOpenTimestamp;

    /**
     * A Float, while the external and internal temperatures below are Integers; mixing them in
     * arithmetic needs a conversion.
     */
    private Float engineCoolantTemperature;
    private String engineCoolantTemperatureTimestamp;

    private Boolean headlightsOn;
    private String headlightsOnTimestamp;

    private Integer externalTemperature;
    private String externalTemperatureTimestamp;

    private Integer internalTemperature;
    private String internalTemperatureTimestamp;
    
    /**
     * Both grades are Integers with their own timestamps. Like every number here, they are stored
     * without range checks.
     */
    private Integer echoGradePropulsion;
    private String echoGradePropulsionTimestamp;

    private Integer echoGradeBraking;
    private String echoGradeBrakingTimestamp;

    /**
     * The field name starts with a capital letter, while its accessors imply engineHoursToService.
     * Tools that bind by field name and tools that bind through accessors therefore see different
     * names.
     */
    private Integer EngineHoursToService;
    private String EngineHoursToServiceTimestamp;

    /**
     * Kilometres and months to service are independent Integers. Neither is derived from the other
     * or from the odometer, and no range is enforced.
     */
    private Integer kilometersToService;
    private String kilometersToServiceTimestamp;
    
    private Integer monthsToService;
    private String monthsToServiceTimestamp;

    /**
     * Plain text with its own timestamp, kept apart from serviceWarningStatus; nothing keeps the
     * two in step.
     */
    private String serviceWarningTrigger;
    private String serviceWarningTriggerTimestamp;

    private String chargingProfile;
    private String chargingProfileTimestamp;

    /**
     * Preconditioning, charging and pluggedIn are set one at a time. Nothing ties charging to
     * pluggedIn, so any combination, including nulls, can be stored.
     */
    private Boolean preconditioning;
    private String preconditioningTimestamp;

    private Boolean charging;
    private String chargingTimestamp;

    private Boolean pluggedIn;
    private String pluggedInTimestamp;

    /**
     * A Double, the only double-precision reading here, unlike the Integer distanceToEmpty above.
     */
    private Double distanceToEmptyBattery;
    private String distanceToEmptyBatteryTimestamp;

    /**
     * Any Integer is accepted, including negative values, because the setter enforces no range.
     */
    private Integer stateOfCharge;
    private String stateOfChargeTimestamp;

    /**
     * A whole-number Integer with its own timestamp; no unit conversion happens in this class.
     */
    private Integer timeToFullyCharged;
    private String timeToFullyChargedTimestamp;

    private String chargeType;
    private String chargeTypeTimestamp;
    
    /**
     * An Integer meter reading paired with ignitionOffMeterTimestamp. It is a different field from
     * the standalone ignitionOffTimestamp declared below.
     */
    private Integer ignitionOffMeter;
    private String ignitionOffMeterTimestamp;

    /**
     * The average-energy readings for ignition-off, trip 1, trip 2 and total are independent
     * Floats. The total is stored as given, not computed from the others.
     */
    private Float ignitionOffAverageEnergyUsed;
    private String ignitionOffAverageEnergyUsedTimestamp;

    private Float trip1AverageEnergyUsed;
    private String trip1AverageEnergyUsedTimestamp;

    private Float trip2AverageEnergyUsed;
    private String trip2AverageEnergyUsedTimestamp;

    private Float totalAverageEnergyUsed;
    private String totalAverageEnergyUsedTimestamp;
    
    /**
     * A standalone timestamp not tied to any one reading. It is separate from time and from the
     * per-reading timestamps, and nothing keeps them consistent.
     */
    private String statusTimestamp;
    
    /**
     * The energy-used readings are Floats stored as given. totalEnergyUsed is not the sum of the
     * trip values unless the filler makes it so.
     */
    private Float ignitionOffEnergyUsed;
    private String ignitionOffEnergyUsedTimestamp;
    
    /**
     * A standalone String with no value field beside it, distinct from ignitionOffMeterTimestamp
     * and ignitionOffEnergyUsedTimestamp.
     */
    private String ignitionOffTimestamp;
    
    private Float trip1EnergyUsed;
    private String trip1EnergyUsedTimestamp;

    private Float trip2EnergyUsed;
    private String trip2EnergyUsedTimestamp;

    private Float totalEnergyUsed;
    private String totalEnergyUsedTimestamp;
    
    /**
     * A String with its own timestamp; the class reads nothing into its content.
     */
    private String carStealed;
    private String carStealedTimestamp;
    
    private String trunkOpen;
    private String trunkOpenTimestamp;
    
    /**
     * Has no timestamp partner and is printed first by toString, ahead of every reading.
     */
    private String time;
    
	/**
	 * A Float with no timestamp field, and it is not printed by toString.
	 */
	private Float batteryTotalVoltage;
	
    /**
     * The residual-energy pair and the power-system-ready pair below are stored like the other
     * readings, but toString prints neither the values nor their timestamps.
     */
    private Float residualEnergy;
    private String residualEnergyTimestamp;
    
    private String powerSystemReadyStatus;
    private String powerSystemReadyStatusTimestamp;
    
    
    
    
    
    

	/**
	 * Kept apart from getFuelAmountLevel and setFuelAmountLevel, which sit after the fuelAmount
	 * accessors; when changing the fuel level, edit both places.
	 */
	public String getFuelAmountLevelTimestamp() {
		return fuelAmountLevelTimestamp;
	}

	public void setFuelAmountLevelTimestamp(String fuelAmountLevelTimestamp) {
		this.fuelAmountLevelTimestamp = fuelAmountLevelTimestamp;
	}

	/**
	 * Returns the capital-letter field, or null if it was never set; unboxing a null into an int
	 * throws NullPointerException.
	 */
	public Integer getEngineHoursToService() {
		return EngineHoursToService;
	}

	/**
	 * The assignment works without "this." only because the parameter name differs from the field
	 * in case. If the parameter were renamed to match the field exactly, the line would assign the
	 * parameter to itself, and the field would stay null.
	 */
	public void setEngineHoursToService(Integer engineHoursToService) {
		EngineHoursToService = engineHoursToService;
	}

	public String getEngineHoursToServiceTimestamp() {
		return EngineHoursToServiceTimestamp;
	}

	/**
	 * Same case-dependent assignment as the value setter above. The parameter must keep a name
	 * that differs from the field, or the field is never written.
	 */
	public void setEngineHoursToServiceTimestamp(
			String engineHoursToServiceTimestamp) {
		EngineHoursToServiceTimestamp = engineHoursToServiceTimestamp;
	}

	/**
	 * Returns null when the odometer was never set, so a caller that unboxes to int must check
	 * first.
	 */
	public Integer getOdometer() {
		return odometer;
	}

	/**
	 * Stores the Integer as passed. A later call replaces it, but odometerTimestamp stays as it
	 * was until its own setter is called.
	 */
	public void setOdometer(Integer odometer) {
		this.odometer = odometer;
	}

	public String getOdometerTimestamp() {
		return odometerTimestamp;
	}

	public void setOdometerTimestamp(String odometerTimestamp) {
		this.odometerTimestamp = odometerTimestamp;
	}

	public Integer getTripMeter1() {
		return tripMeter1;
	}

	public void setTripMeter1(Integer tripMeter1) {
		this.tripMeter1 = tripMeter1;
	}

	public String getTripMeter1Timestamp() {
		return tripMeter1Timestamp;
	}

	public void setTripMeter1Timestamp(String tripMeter1Timestamp) {
		this.tripMeter1Timestamp = tripMeter1Timestamp;
	}

	public Integer getTripMeter2() {
		return tripMeter2;
	}

	public void setTripMeter2(Integer tripMeter2) {
		this.tripMeter2 = tripMeter2;
	}

	public String getTripMeter2Timestamp() {
		return tripMeter2Timestamp;
	}

	public void setTripMeter2Timestamp(String tripMeter2Timestamp) {
		this.tripMeter2Timestamp = tripMeter2Timestamp;
	}

	public Integer getAverageSpeed() {
		return averageSpeed;
	}

	public void setAverageSpeed(Integer averageSpeed) {
		this.averageSpeed = averageSpeed;
	}

	public String getAverageSpeedTimestamp() {
		return averageSpeedTimestamp;
	}

	public void setAverageSpeedTimestamp(String averageSpeedTimestamp) {
		this.averageSpeedTimestamp = averageSpeedTimestamp;
	}

	public Integer getDistanceToEmpty() {
		return distanceToEmpty;
	}

	public void setDistanceToEmpty(Integer distanceToEmpty) {
		this.distanceToEmpty = distanceToEmpty;
	}

	public String getDistanceToEmptyTimestamp() {
		return distanceToEmptyTimestamp;
	}

	public void setDistanceToEmptyTimestamp(String distanceToEmptyTimestamp) {
		this.distanceToEmptyTimestamp = distanceToEmptyTimestamp;
	}

	public Float getAverageFuelConsumption() {
		return averageFuelConsumption;
	}

	/**
	 * Stores the Float as passed, with no rounding, so the stored value is exactly the
	 * single-precision number the caller built.
	 */
	public void setAverageFuelConsumption(Float averageFuelConsumption) {
		this.averageFuelConsumption = averageFuelConsumption;
	}

	public String getAverageFuelConsumptionTimestamp() {
		return averageFuelConsumptionTimestamp;
	}

	public void setAverageFuelConsumptionTimestamp(
			String averageFuelConsumptionTimestamp) {
		this.averageFuelConsumptionTimestamp = averageFuelConsumptionTimestamp;
	}

	public Integer getFuelAmount() {
		return fuelAmount;
	}

	public void setFuelAmount(Integer fuelAmount) {
		this.fuelAmount = fuelAmount;
	}

	public String getFuelAmountTimestamp() {
		return fuelAmountTimestamp;
	}

	public void setFuelAmountTimestamp(String fuelAmountTimestamp) {
		this.fuelAmountTimestamp = fuelAmountTimestamp;
	}
	
    public Integer getFuelAmountLevel() {
		return fuelAmountLevel;
	}

	public void setFuelAmountLevel(Integer fuelAmountLevel) {
		this.fuelAmountLevel = fuelAmountLevel;
	}

	public String getServiceWarningStatus() {
		return serviceWarningStatus;
	}

	public void setServiceWarningStatus(String serviceWarningStatus) {
		this.serviceWarningStatus = serviceWarningStatus;
	}

	public String getServiceWarningStatusTimestamp() {
		return serviceWarningStatusTimestamp;
	}

	public void setServiceWarningStatusTimestamp(
			String serviceWarningStatusTimestamp) {
		this.serviceWarningStatusTimestamp = serviceWarningStatusTimestamp;
	}

	public String getBulbFailures() {
		return bulbFailures;
	}

	public void setBulbFailures(String bulbFailures) {
		this.bulbFailures = bulbFailures;
	}

	public String getBulbFailuresTimestamp() {
		return bulbFailuresTimestamp;
	}

	public void setBulbFailuresTimestamp(String bulbFailuresTimestamp) {
		this.bulbFailuresTimestamp = bulbFailuresTimestamp;
	}

	public String getBrakeFluid() {
		return brakeFluid;
	}

	public void setBrakeFluid(String brakeFluid) {
		this.brakeFluid = brakeFluid;
	}

	public String getBrakeFluidTimestamp() {
		return brakeFluidTimestamp;
	}

	public void setBrakeFluidTimestamp(String brakeFluidTimestamp) {
		this.brakeFluidTimestamp = brakeFluidTimestamp;
	}

	public String getEngineCoolantLevel() {
		return engineCoolantLevel;
	}

	public void setEngineCoolantLevel(String engineCoolantLevel) {
		this.engineCoolantLevel = engineCoolantLevel;
	}

	public String getEngineCoolantLevelTimestamp() {
		return engineCoolantLevelTimestamp;
	}

	public void setEngineCoolantLevelTimestamp(
			String engineCoolantLevelTimestamp) {
		this.engineCoolantLevelTimestamp = engineCoolantLevelTimestamp;
	}

	public String getOilLevel() {
		return oilLevel;
	}

	public void setOilLevel(String oilLevel) {
		this.oilLevel = oilLevel;
	}

	public String getOilLevelTimestamp() {
		return oilLevelTimestamp;
	}

	public void setOilLevelTimestamp(String oilLevelTimestamp) {
		this.oilLevelTimestamp = oilLevelTimestamp;
	}

	public String getOilPressure() {
		return oilPressure;
	}

	public void setOilPressure(String oilPressure) {
		this.oilPressure = oilPressure;
	}

	public String getOilPressureTimestamp() {
		return oilPressureTimestamp;
	}

	public void setOilPressureTimestamp(String oilPressureTimestamp) {
		this.oilPressureTimestamp = oilPressureTimestamp;
	}

	public String getWasherFluidLevel() {
		return washerFluidLevel;
	}

	public void setWasherFluidLevel(String washerFluidLevel) {
		this.washerFluidLevel = washerFluidLevel;
	}

	public String getWasherFluidLevelTimestamp() {
		return washerFluidLevelTimestamp;
	}

	public void setWasherFluidLevelTimestamp(String washerFluidLevelTimestamp) {
		this.washerFluidLevelTimestamp = washerFluidLevelTimestamp;
	}

	public TyrePressure getTyrepressure() {
		return tyrepressure;
	}

	public void setTyrepressure(TyrePressure tyrepressure) {
		this.tyrepressure = tyrepressure;
	}

	public String getCarLocked() {
		return carLocked;
	}

	public void setCarLocked(String carLocked) {
		this.carLocked = carLocked;
	}

	public String getCarLockedTimestamp() {
		return carLockedTimestamp;
	}

	public void setCarLockedTimestamp(String carLockedTimestamp) {
		this.carLockedTimestamp = carLockedTimestamp;
	}

	public WindowStatus getWindows() {
		return windows;
	}

	public void setWindows(WindowStatus windows) {
		this.windows = windows;
	}

	public DoorStatus getDoors() {
		return doors;
	}

	public void setDoors(DoorStatus doors) {
		this.doors = doors;
	}

	public HeaterStatus getHeater() {
		return heater;
	}

	public void setHeater(HeaterStatus heater) {
		this.heater = heater;
	}

	public ReportCard getReportCard() {
		return reportCard;
	}

	public void setReportCard(ReportCard reportCard) {
		this.reportCard = reportCard;
	}

	/**
	 * Returns the Boolean box itself, which may be null; see the field note for testing it without
	 * a NullPointerException.
	 */
	public Boolean getMoving() {
		return moving;
	}

	public void setMoving(Boolean moving) {
		this.moving = moving;
	}

	public String getMovingTimestamp() {
		return movingTimestamp;
	}

	public void setMovingTimestamp(String movingTimestamp) {
		this.movingTimestamp = movingTimestamp;
	}

	public Boolean getIgnitionOn() {
		return ignitionOn;
	}

	public void setIgnitionOn(Boolean ignitionOn) {
		this.ignitionOn = ignitionOn;
	}

	public String getIgnitionOnTimestamp() {
		return ignitionOnTimestamp;
	}

	public void setIgnitionOnTimestamp(String ignitionOnTimestamp) {
		this.ignitionOnTimestamp = ignitionOnTimestamp;
	}

	public Boolean getIgnitionKeyIn() {
		return ignitionKeyIn;
	}

	public void setIgnitionKeyIn(Boolean ignitionKeyIn) {
		this.ignitionKeyIn = ignitionKeyIn;
	}

	public String getIgnitionKeyInTimestamp() {
		return ignitionKeyInTimestamp;
	}

	public void setIgnitionKeyInTimestamp(String ignitionKeyInTimestamp) {
		this.ignitionKeyInTimestamp = ignitionKeyInTimestamp;
	}

	/**
	 * Returns the stored text as is; callers compare with equals, not ==, because == checks String
	 * identity rather than content.
	 */
	public String getEngineOn() {
		return engineOn;
	}

	public void setEngineOn(String engineOn) {
		this.engineOn = engineOn;
	}

	public String getEngineOnTimestamp() {
		return engineOnTimestamp;
	}

	public void setEngineOnTimestamp(String engineOnTimestamp) {
		this.engineOnTimestamp = engineOnTimestamp;
	}

	public String getSrs() {
		return srs;
	}

	public void setSrs(String srs) {
		this.srs = srs;
	}

	public String getSrsTimestamp() {
		return srsTimestamp;
	}

	public void setSrsTimestamp(String srsTimestamp) {
		this.srsTimestamp = srsTimestamp;
	}

	public String getTheftAlarm() {
		return theftAlarm;
	}

	public void setTheftAlarm(String theftAlarm) {
		this.theftAlarm = theftAlarm;
	}

	public String getTheftAlarmTimestamp() {
		return theftAlarmTimestamp;
	}

	public void setTheftAlarmTimestamp(String theftAlarmTimestamp) {
		this.theftAlarmTimestamp = theftAlarmTimestamp;
	}

	public Boolean getPanicAlarmTriggered() {
		return panicAlarmTriggered;
	}

	public void setPanicAlarmTriggered(Boolean panicAlarmTriggered) {
		this.panicAlarmTriggered = panicAlarmTriggered;
	}

	public String getPanicAlarmTriggeredTimestamp() {
		return panicAlarmTriggeredTimestamp;
	}

	public void setPanicAlarmTriggeredTimestamp(
			String panicAlarmTriggeredTimestamp) {
		this.panicAlarmTriggeredTimestamp = panicAlarmTriggeredTimestamp;
	}

	public String getBatteryStatus() {
		return batteryStatus;
	}

	public void setBatteryStatus(String batteryStatus) {
		this.batteryStatus = batteryStatus;
	}

	public String getBatteryStatusTimestamp() {
		return batteryStatusTimestamp;
	}

	public void setBatteryStatusTimestamp(String batteryStatusTimestamp) {
		this.batteryStatusTimestamp = batteryStatusTimestamp;
	}

	public Float getBatteryVoltage() {
		return batteryVoltage;
	}

	public void setBatteryVoltage(Float batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}

	public String getBatteryVoltageTimestamp() {
		return batteryVoltageTimestamp;
	}

	public void setBatteryVoltageTimestamp(String batteryVoltageTimestamp) {
		this.batteryVoltageTimestamp = batteryVoltageTimestamp;
	}

	public Boolean getCabOpen() {
		return cabOpen;
	}

	public void setCabOpen(Boolean cabOpen) {
		this.cabOpen = cabOpen;
	}

	public String getCabOpenTimestamp() {
		return cabOpenTimestamp;
	}

	public void setCabOpenTimestamp(String cabOpenTimestamp) {
		this.cabOpenTimestamp = cabOpenTimestamp;
	}

	public String getSunroofOpen() {
		return sunroofOpen;
	}

	public void setSunroofOpen(String sunroofOpen) {
		this.sunroofOpen = sunroofOpen;
	}

	public String getSunroofOpenTimestamp() {
		return sunroofOpenTimestamp;
	}

	public void setSunroofOpenTimestamp(String sunroofOpenTimestamp) {
		this.sunroofOpenTimestamp = sunroofOpenTimestamp;
	}

	public Float getEngineCoolantTemperature() {
		return engineCoolantTemperature;
	}

	public void setEngineCoolantTemperature(Float engineCoolantTemperature) {
		this.engineCoolantTemperature = engineCoolantTemperature;
	}

	public String getEngineCoolantTemperatureTimestamp() {
		return engineCoolantTemperatureTimestamp;
	}

	public void setEngineCoolantTemperatureTimestamp(
			String engineCoolantTemperatureTimestamp) {
		this.engineCoolantTemperatureTimestamp = engineCoolantTemperatureTimestamp;
	}

	public Boolean getHeadlightsOn() {
		return headlightsOn;
	}

	public void setHeadlightsOn(Boolean headlightsOn) {
		this.headlightsOn = headlightsOn;
	}

	public String getHeadlightsOnTimestamp() {
		return headlightsOnTimestamp;
	}

	public void setHeadlightsOnTimestamp(String headlightsOnTimestamp) {
		this.headlightsOnTimestamp = headlightsOnTimestamp;
	}

	public Integer getExternalTemperature() {
		return externalTemperature;
	}

	public void setExternalTemperature(Integer externalTemperature) {
		this.externalTemperature = externalTemperature;
	}

	public String getExternalTemperatureTimestamp() {
		return externalTemperatureTimestamp;
	}

	public void setExternalTemperatureTimestamp(
			String externalTemperatureTimestamp) {
		this.externalTemperatureTimestamp = externalTemperatureTimestamp;
	}

	public Integer getInternalTemperature() {
		return internalTemperature;
	}

	public void setInternalTemperature(Integer internalTemperature) {
		this.internalTemperature = internalTemperature;
	}

	public String getInternalTemperatureTimestamp() {
		return internalTemperatureTimestamp;
	}

	public void setInternalTemperatureTimestamp(
			String internalTemperatureTimestamp) {
		this.internalTemperatureTimestamp = internalTemperatureTimestamp;
	}

	public Integer getEchoGradePropulsion() {
		return echoGradePropulsion;
	}

	public void setEchoGradePropulsion(Integer echoGradePropulsion) {
		this.echoGradePropulsion = echoGradePropulsion;
	}

	public String getEchoGradePropulsionTimestamp() {
		return echoGradePropulsionTimestamp;
	}

	public void setEchoGradePropulsionTimestamp(
			String echoGradePropulsionTimestamp) {
		this.echoGradePropulsionTimestamp = echoGradePropulsionTimestamp;
	}

	public Integer getEchoGradeBraking() {
		return echoGradeBraking;
	}

	public void setEchoGradeBraking(Integer echoGradeBraking) {
		this.echoGradeBraking = echoGradeBraking;
	}

	public String getEchoGradeBrakingTimestamp() {
		return echoGradeBrakingTimestamp;
	}

	public void setEchoGradeBrakingTimestamp(String echoGradeBrakingTimestamp) {
		this.echoGradeBrakingTimestamp = echoGradeBrakingTimestamp;
	}

	public Integer getKilometersToService() {
		return kilometersToService;
	}

	public void setKilometersToService(Integer kilometersToService) {
		this.kilometersToService = kilometersToService;
	}

	public String getKilometersToServiceTimestamp() {
		return kilometersToServiceTimestamp;
	}

	public void setKilometersToServiceTimestamp(
			String kilometersToServiceTimestamp) {
		this.kilometersToServiceTimestamp = kilometersToServiceTimestamp;
	}

	public Integer getMonthsToService() {
		return monthsToService;
	}

	public void setMonthsToService(Integer monthsToService) {
		this.monthsToService = monthsToService;
	}

	public String getMonthsToServiceTimestamp() {
		return monthsToServiceTimestamp;
	}

	public void setMonthsToServiceTimestamp(String monthsToServiceTimestamp) {
		this.monthsToServiceTimestamp = monthsToServiceTimestamp;
	}

	public String getServiceWarningTrigger() {
		return serviceWarningTrigger;
	}

	public void setServiceWarningTrigger(String serviceWarningTrigger) {
		this.serviceWarningTrigger = serviceWarningTrigger;
	}

	public String getServiceWarningTriggerTimestamp() {
		return serviceWarningTriggerTimestamp;
	}

	public void setServiceWarningTriggerTimestamp(
			String serviceWarningTriggerTimestamp) {
		this.serviceWarningTriggerTimestamp = serviceWarningTriggerTimestamp;
	}

	public String getChargingProfile() {
		return chargingProfile;
	}

	public void setChargingProfile(String chargingProfile) {
		this.chargingProfile = chargingProfile;
	}

	public String getChargingProfileTimestamp() {
		return chargingProfileTimestamp;
	}

	public void setChargingProfileTimestamp(String chargingProfileTimestamp) {
		this.chargingProfileTimestamp = chargingProfileTimestamp;
	}

	public Boolean getPreconditioning() {
		return preconditioning;
	}

	public void setPreconditioning(Boolean preconditioning) {
		this.preconditioning = preconditioning;
	}

	public String getPreconditioningTimestamp() {
		return preconditioningTimestamp;
	}

	public void setPreconditioningTimestamp(String preconditioningTimestamp) {
		this.preconditioningTimestamp = preconditioningTimestamp;
	}

	/**
	 * May return null as well as true or false; a null here does not mean false unless the caller
	 * chooses to treat it that way.
	 */
	public Boolean getCharging() {
		return charging;
	}

	public void setCharging(Boolean charging) {
		this.charging = charging;
	}

	public String getChargingTimestamp() {
		return chargingTimestamp;
	}

	public void setChargingTimestamp(String chargingTimestamp) {
		this.chargingTimestamp = chargingTimestamp;
	}

	public Boolean getPluggedIn() {
		return pluggedIn;
	}

	public void setPluggedIn(Boolean pluggedIn) {
		this.pluggedIn = pluggedIn;
	}

	public String getPluggedInTimestamp() {
		return pluggedInTimestamp;
	}

	public void setPluggedInTimestamp(String pluggedInTimestamp) {
		this.pluggedInTimestamp = pluggedInTimestamp;
	}

	/**
	 * Returns a Double that may be null. Unlike the Integer distanceToEmpty, it can carry a
	 * fractional part.
	 */
	public Double getDistanceToEmptyBattery() {
		return distanceToEmptyBattery;
	}

	public void setDistanceToEmptyBattery(Double distanceToEmptyBattery) {
		this.distanceToEmptyBattery = distanceToEmptyBattery;
	}

	public String getDistanceToEmptyBatteryTimestamp() {
		return distanceToEmptyBatteryTimestamp;
	}

	public void setDistanceToEmptyBatteryTimestamp(
			String distanceToEmptyBatteryTimestamp) {
		this.distanceToEmptyBatteryTimestamp = distanceToEmptyBatteryTimestamp;
	}

	/**
	 * The value comes back exactly as stored, with no clamping to any range.
	 */
	public Integer getStateOfCharge() {
		return stateOfCharge;
	}

	public void setStateOfCharge(Integer stateOfCharge) {
		this.stateOfCharge = stateOfCharge;
	}

	public String getStateOfChargeTimestamp() {
		return stateOfChargeTimestamp;
	}

	public void setStateOfChargeTimestamp(String stateOfChargeTimestamp) {
		this.stateOfChargeTimestamp = stateOfChargeTimestamp;
	}

	public Integer getTimeToFullyCharged() {
		return timeToFullyCharged;
	}

	public void setTimeToFullyCharged(Integer timeToFullyCharged) {
		this.timeToFullyCharged = timeToFullyCharged;
	}

	public String getTimeToFullyChargedTimestamp() {
		return timeToFullyChargedTimestamp;
	}

	public void setTimeToFullyChargedTimestamp(
			String timeToFullyChargedTimestamp) {
		this.timeToFullyChargedTimestamp = timeToFullyChargedTimestamp;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getChargeTypeTimestamp() {
		return chargeTypeTimestamp;
	}

	public void setChargeTypeTimestamp(String chargeTypeTimestamp) {
		this.chargeTypeTimestamp = chargeTypeTimestamp;
	}

	public Integer getIgnitionOffMeter() {
		return ignitionOffMeter;
	}

	public void setIgnitionOffMeter(Integer ignitionOffMeter) {
		this.ignitionOffMeter = ignitionOffMeter;
	}

	public String getIgnitionOffMeterTimestamp() {
		return ignitionOffMeterTimestamp;
	}

	public void setIgnitionOffMeterTimestamp(String ignitionOffMeterTimestamp) {
		this.ignitionOffMeterTimestamp = ignitionOffMeterTimestamp;
	}

	public Float getIgnitionOffAverageEnergyUsed() {
		return ignitionOffAverageEnergyUsed;
	}

	public void setIgnitionOffAverageEnergyUsed(
			Float ignitionOffAverageEnergyUsed) {
		this.ignitionOffAverageEnergyUsed = ignitionOffAverageEnergyUsed;
	}

	public String getIgnitionOffAverageEnergyUsedTimestamp() {
		return ignitionOffAverageEnergyUsedTimestamp;
	}

	public void setIgnitionOffAverageEnergyUsedTimestamp(
			String ignitionOffAverageEnergyUsedTimestamp) {
		this.ignitionOffAverageEnergyUsedTimestamp = ignitionOffAverageEnergyUsedTimestamp;
	}

	public Float getTrip1AverageEnergyUsed() {
		return trip1AverageEnergyUsed;
	}

	public void setTrip1AverageEnergyUsed(Float trip1AverageEnergyUsed) {
		this.trip1AverageEnergyUsed = trip1AverageEnergyUsed;
	}

	public String getTrip1AverageEnergyUsedTimestamp() {
		return trip1AverageEnergyUsedTimestamp;
	}

	public void setTrip1AverageEnergyUsedTimestamp(
			String trip1AverageEnergyUsedTimestamp) {
		this.trip1AverageEnergyUsedTimestamp = trip1AverageEnergyUsedTimestamp;
	}

	public Float getTrip2AverageEnergyUsed() {
		return trip2AverageEnergyUsed;
	}

	public void setTrip2AverageEnergyUsed(Float trip2AverageEnergyUsed) {
		this.trip2AverageEnergyUsed = trip2AverageEnergyUsed;
	}

	public String getTrip2AverageEnergyUsedTimestamp() {
		return trip2AverageEnergyUsedTimestamp;
	}

	public void setTrip2AverageEnergyUsedTimestamp(
			String trip2AverageEnergyUsedTimestamp) {
		this.trip2AverageEnergyUsedTimestamp = trip2AverageEnergyUsedTimestamp;
	}

	public Float getTotalAverageEnergyUsed() {
		return totalAverageEnergyUsed;
	}

	public void setTotalAverageEnergyUsed(Float totalAverageEnergyUsed) {
		this.totalAverageEnergyUsed = totalAverageEnergyUsed;
	}

	public String getTotalAverageEnergyUsedTimestamp() {
		return totalAverageEnergyUsedTimestamp;
	}

	public void setTotalAverageEnergyUsedTimestamp(
			String totalAverageEnergyUsedTimestamp) {
		this.totalAverageEnergyUsedTimestamp = totalAverageEnergyUsedTimestamp;
	}

	/**
	 * Returns the standalone snapshot timestamp, which is independent of time and of each
	 * reading's own timestamp.
	 */
	public String getStatusTimestamp() {
		return statusTimestamp;
	}

	public void setStatusTimestamp(String statusTimestamp) {
		this.statusTimestamp = statusTimestamp;
	}

	public Float getIgnitionOffEnergyUsed() {
		return ignitionOffEnergyUsed;
	}

	public void setIgnitionOffEnergyUsed(Float ignitionOffEnergyUsed) {
		this.ignitionOffEnergyUsed = ignitionOffEnergyUsed;
	}

	public String getIgnitionOffEnergyUsedTimestamp() {
		return ignitionOffEnergyUsedTimestamp;
	}

	public void setIgnitionOffEnergyUsedTimestamp(
			String ignitionOffEnergyUsedTimestamp) {
		this.ignitionOffEnergyUsedTimestamp = ignitionOffEnergyUsedTimestamp;
	}

	public String getIgnitionOffTimestamp() {
		return ignitionOffTimestamp;
	}

	public void setIgnitionOffTimestamp(String ignitionOffTimestamp) {
		this.ignitionOffTimestamp = ignitionOffTimestamp;
	}

	public Float getTrip1EnergyUsed() {
		return trip1EnergyUsed;
	}

	public void setTrip1EnergyUsed(Float trip1EnergyUsed) {
		this.trip1EnergyUsed = trip1EnergyUsed;
	}

	public String getTrip1EnergyUsedTimestamp() {
		return trip1EnergyUsedTimestamp;
	}

	public void setTrip1EnergyUsedTimestamp(String trip1EnergyUsedTimestamp) {
		this.trip1EnergyUsedTimestamp = trip1EnergyUsedTimestamp;
	}

	public Float getTrip2EnergyUsed() {
		return trip2EnergyUsed;
	}

	public void setTrip2EnergyUsed(Float trip2EnergyUsed) {
		this.trip2EnergyUsed = trip2EnergyUsed;
	}

	public String getTrip2EnergyUsedTimestamp() {
		return trip2EnergyUsedTimestamp;
	}

	public void setTrip2EnergyUsedTimestamp(String trip2EnergyUsedTimestamp) {
		this.trip2EnergyUsedTimestamp = trip2EnergyUsedTimestamp;
	}

	public Float getTotalEnergyUsed() {
		return totalEnergyUsed;
	}

	public void setTotalEnergyUsed(Float totalEnergyUsed) {
		this.totalEnergyUsed = totalEnergyUsed;
	}

	public String getTotalEnergyUsedTimestamp() {
		return totalEnergyUsedTimestamp;
	}

	public void setTotalEnergyUsedTimestamp(String totalEnergyUsedTimestamp) {
		this.totalEnergyUsedTimestamp = totalEnergyUsedTimestamp;
	}

	public String getCarStealed() {
		return carStealed;
	}

	public void setCarStealed(String carStealed) {
		this.carStealed = carStealed;
	}

	public String getCarStealedTimestamp() {
		return carStealedTimestamp;
	}

	public void setCarStealedTimestamp(String carStealedTimestamp) {
		this.carStealedTimestamp = carStealedTimestamp;
	}

	public String getTrunkOpen() {
		return trunkOpen;
	}

	public void setTrunkOpen(String trunkOpen) {
		this.trunkOpen = trunkOpen;
	}

	public String getTrunkOpenTimestamp() {
		return trunkOpenTimestamp;
	}

	public void setTrunkOpenTimestamp(String trunkOpenTimestamp) {
		this.trunkOpenTimestamp = trunkOpenTimestamp;
	}

	/**
	 * Returns the same field that toString prints first.
	 */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Neither this getter nor toString pairs the value with a timestamp, because the class has no
	 * timestamp field for it.
	 */
	public Float getBatteryTotalVoltage() {
		return batteryTotalVoltage;
	}

	public void setBatteryTotalVoltage(Float batteryTotalVoltage) {
		this.batteryTotalVoltage = batteryTotalVoltage;
	}

	public Float getResidualEnergy() {
		return residualEnergy;
	}

	public void setResidualEnergy(Float residualEnergy) {
		this.residualEnergy = residualEnergy;
	}

	public String getResidualEnergyTimestamp() {
		return residualEnergyTimestamp;
	}

	public void setResidualEnergyTimestamp(String residualEnergyTimestamp) {
		this.residualEnergyTimestamp = residualEnergyTimestamp;
	}

	public String getPowerSystemReadyStatus() {
		return powerSystemReadyStatus;
	}

	public void setPowerSystemReadyStatus(String powerSystemReadyStatus) {
		this.powerSystemReadyStatus = powerSystemReadyStatus;
	}

	public String getPowerSystemReadyStatusTimestamp() {
		return powerSystemReadyStatusTimestamp;
	}

	public void setPowerSystemReadyStatusTimestamp(
			String powerSystemReadyStatusTimestamp) {
		this.powerSystemReadyStatusTimestamp = powerSystemReadyStatusTimestamp;
	}

	/**
	 * Builds the text by concatenation, so any unset field prints as the text null and nested
	 * objects print through their own toString. It omits keyPosition, alerts, batteryTotalVoltage,
	 * residualEnergy, residualEnergyTimestamp, powerSystemReadyStatus and
	 * powerSystemReadyStatusTimestamp.
	 */
	@Override
	public String toString() {
		// Fields appear in declaration order except time, printed first, and controlStatus,
		// printed last. For example, with only odometer set to 12000, the result starts
		// "VehicleStatus [time=null, odometer=12000, odometerTimestamp=null, tripMeter1=null" and
		// ends ", controlStatus=null]".
		return "VehicleStatus [time=" + time + ", odometer=" + odometer
				+ ", odometerTimestamp=" + odometerTimestamp + ", tripMeter1="
				+ tripMeter1 + ", tripMeter1Timestamp=" + tripMeter1Timestamp
				+ ", tripMeter2=" + tripMeter2 + ", tripMeter2Timestamp="
				+ tripMeter2Timestamp + ", averageSpeed=" + averageSpeed
				+ ", averageSpeedTimestamp=" + averageSpeedTimestamp
				+ ", distanceToEmpty=" + distanceToEmpty
				+ ", distanceToEmptyTimestamp=" + distanceToEmptyTimestamp
				+ ", averageFuelConsumption=" + averageFuelConsumption
				+ ", averageFuelConsumptionTimestamp="
				+ averageFuelConsumptionTimestamp + ", fuelAmount="
				+ fuelAmount + ", fuelAmountTimestamp=" + fuelAmountTimestamp
				+ ", fuelAmountLevel=" + fuelAmountLevel
				+ ", fuelAmountLevelTimestamp=" + fuelAmountLevelTimestamp
				+ ", serviceWarningStatus=" + serviceWarningStatus
				+ ", serviceWarningStatusTimestamp="
				+ serviceWarningStatusTimestamp + ", bulbFailures="
				+ bulbFailures + ", bulbFailuresTimestamp="
				+ bulbFailuresTimestamp + ", brakeFluid=" + brakeFluid
				+ ", brakeFluidTimestamp=" + brakeFluidTimestamp
				+ ", engineCoolantLevel=" + engineCoolantLevel
				+ ", engineCoolantLevelTimestamp="
				+ engineCoolantLevelTimestamp + ", oilLevel=" + oilLevel
				+ ", oilLevelTimestamp=" + oilLevelTimestamp + ", oilPressure="
				+ oilPressure + ", oilPressureTimestamp=" + oilPressureTimestamp
				+ ", washerFluidLevel=" + washerFluidLevel
				+ ", washerFluidLevelTimestamp=" + washerFluidLevelTimestamp
				+ ", tyrepressure=" + tyrepressure + ", carLocked=" + carLocked
				+ ", carLockedTimestamp=" + carLockedTimestamp + ", windows="
				+ windows + ", doors=" + doors + ", heater=" + heater
				+ ", reportCard=" + reportCard + ", moving=" + moving
				+ ", movingTimestamp=" + movingTimestamp + ", ignitionOn="
				+ ignitionOn + ", ignitionOnTimestamp=" + ignitionOnTimestamp
				+ ", ignitionKeyIn=" + ignitionKeyIn
				+ ", ignitionKeyInTimestamp=" + ignitionKeyInTimestamp
				+ ", engineOn=" + engineOn + ", engineOnTimestamp="
				+ engineOnTimestamp + ", srs=" + srs + ", srsTimestamp="
				+ srsTimestamp + ", theftAlarm=" + theftAlarm
				+ ", theftAlarmTimestamp=" + theftAlarmTimestamp
				+ ", panicAlarmTriggered=" + panicAlarmTriggered
				+ ", panicAlarmTriggeredTimestamp="
				+ panicAlarmTriggeredTimestamp + ", batteryStatus="
				+ batteryStatus + ", batteryStatusTimestamp="
				+ batteryStatusTimestamp + ", batteryVoltage=" + batteryVoltage
				+ ", batteryVoltageTimestamp=" + batteryVoltageTimestamp
				+ ", cabOpen=" + cabOpen + ", cabOpenTimestamp="
				+ cabOpenTimestamp + ", sunroofOpen=" + sunroofOpen
				+ ", sunroofOpenTimestamp=" + sunroofOpenTimestamp
				+ ", engineCoolantTemperature=" + engineCoolantTemperature
				+ ", engineCoolantTemperatureTimestamp="
				+ engineCoolantTemperatureTimestamp + ", headlightsOn="
				+ headlightsOn + ", headlightsOnTimestamp="
				+ headlightsOnTimestamp + ", externalTemperature="
				+ externalTemperature + ", externalTemperatureTimestamp="
				+ externalTemperatureTimestamp + ", internalTemperature="
				+ internalTemperature + ", internalTemperatureTimestamp="
				+ internalTemperatureTimestamp + ", echoGradePropulsion="
				+ echoGradePropulsion + ", echoGradePropulsionTimestamp="
				+ echoGradePropulsionTimestamp + ", echoGradeBraking="
				+ echoGradeBraking + ", echoGradeBrakingTimestamp="
				+ echoGradeBrakingTimestamp + ", EngineHoursToService="
				+ EngineHoursToService + ", EngineHoursToServiceTimestamp="
				+ EngineHoursToServiceTimestamp + ", kilometersToService="
				+ kilometersToService + ", kilometersToServiceTimestamp="
				+ kilometersToServiceTimestamp + ", monthsToService="
				+ monthsToService + ", monthsToServiceTimestamp="
				+ monthsToServiceTimestamp + ", serviceWarningTrigger="
				+ serviceWarningTrigger + ", serviceWarningTriggerTimestamp="
				+ serviceWarningTriggerTimestamp + ", chargingProfile="
				+ chargingProfile + ", chargingProfileTimestamp="
				+ chargingProfileTimestamp + ", preconditioning="
				+ preconditioning + ", preconditioningTimestamp="
				+ preconditioningTimestamp + ", charging=" + charging
				+ ", chargingTimestamp=" + chargingTimestamp + ", pluggedIn="
				+ pluggedIn + ", pluggedInTimestamp=" + pluggedInTimestamp
				+ ", distanceToEmptyBattery=" + distanceToEmptyBattery
				+ ", distanceToEmptyBatteryTimestamp="
				+ distanceToEmptyBatteryTimestamp + ", stateOfCharge="
				+ stateOfCharge + ", stateOfChargeTimestamp="
				+ stateOfChargeTimestamp + ", timeToFullyCharged="
				+ timeToFullyCharged + ", timeToFullyChargedTimestamp="
				+ timeToFullyChargedTimestamp + ", chargeType=" + chargeType
				+ ", chargeTypeTimestamp=" + chargeTypeTimestamp
				+ ", ignitionOffMeter=" + ignitionOffMeter
				+ ", ignitionOffMeterTimestamp=" + ignitionOffMeterTimestamp
				+ ", ignitionOffAverageEnergyUsed="
				+ ignitionOffAverageEnergyUsed
				+ ", ignitionOffAverageEnergyUsedTimestamp="
				+ ignitionOffAverageEnergyUsedTimestamp
				+ ", trip1AverageEnergyUsed=" + trip1AverageEnergyUsed
				+ ", trip1AverageEnergyUsedTimestamp="
				+ trip1AverageEnergyUsedTimestamp
				+ ", trip2AverageEnergyUsed=" + trip2AverageEnergyUsed
				+ ", trip2AverageEnergyUsedTimestamp="
				+ trip2AverageEnergyUsedTimestamp
				+ ", totalAverageEnergyUsed=" + totalAverageEnergyUsed
				+ ", totalAverageEnergyUsedTimestamp="
				+ totalAverageEnergyUsedTimestamp + ", statusTimestamp="
				+ statusTimestamp + ", ignitionOffEnergyUsed="
				+ ignitionOffEnergyUsed + ", ignitionOffEnergyUsedTimestamp="
				+ ignitionOffEnergyUsedTimestamp + ", ignitionOffTimestamp="
				+ ignitionOffTimestamp + ", trip1EnergyUsed="
				+ trip1EnergyUsed + ", trip1EnergyUsedTimestamp="
				+ trip1EnergyUsedTimestamp + ", trip2EnergyUsed="
				+ trip2EnergyUsed + ", trip2EnergyUsedTimestamp="
				+ trip2EnergyUsedTimestamp + ", totalEnergyUsed="
				+ totalEnergyUsed + ", totalEnergyUsedTimestamp="
				+ totalEnergyUsedTimestamp + ", carStealed=" + carStealed
				+ ", carStealedTimestamp=" + carStealedTimestamp
				+ ", trunkOpen=" + trunkOpen + ", trunkOpenTimestamp="
				+ trunkOpenTimestamp + ", controlStatus=" + controlStatus + "]";
	}

	
	
}
