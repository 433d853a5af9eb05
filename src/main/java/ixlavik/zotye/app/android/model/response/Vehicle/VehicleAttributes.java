/*
 * Carries the descriptive attributes of one vehicle as a serializable bean: registration, build
 * and delivery dates, engine, tyre, gearbox and body codes, subscription details, phone numbers
 * and the nested service, capability and colour objects. Each field has one getter that returns it
 * as stored and one setter that replaces it, with no validation, defaults or derived values, so
 * every field is null until something sets it. Object-typed values are held by reference, so a
 * caller that changes a returned Date or array changes this instance too.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;
import java.util.Date;

public class VehicleAttributes implements Serializable {
	/**
	 * Changing this value makes previously serialized instances unreadable by this class.
	 */
	private static final long serialVersionUID = -6841094059305368066L;

	private String country;// 国家
	private String registrationNumber;// 车牌号
	/**
	 * Boxed numeric fields such as this one stay null when not supplied, and no setter enforces a
	 * range, so readers must null-check before unboxing.
	 */
	private Integer carLocatorMapDistance;
	private String engineCode; // 发动机变量代码
	private String interiorCode; // 内饰品质代码
	private String tyreDimensionCode; // 轮胎尺寸代码
	private String tyreInflationPressureLightCode;// 标准充气压力-轻量代码
	private String tyreInflationPressureHeavyCode;// 标准充气压力-重载代码
	private Integer fuelTankVolume;// 燃油箱容量
	/**
	 * Date is mutable and the accessors pass the same reference in and out, so a caller who keeps
	 * or changes the Date also changes this object's value.
	 */
	private Date constructionDate; // 车辆建造日期
	private Date deliveryDate; // 交付日期
	private Integer modelYear;// 车辆的模型年
	private Integer timeFullyAccessible;
	private Integer timePartiallyAccessible;
	private String subscriptionType; // 服务订阅类型
	/**
	 * Both subscription dates are held as plain strings, unlike the construction and delivery
	 * dates above, and are never parsed or compared here.
	 */
	private String subscriptionStartDate; // 服务预订信息-开始日期
	private String subscriptionStopDate; // 服务自动取消日期
	private String accountGroup;
	private String vehicleBrand;// 品牌
	private String vehicleType; // 车型
	private String vehicleTypeCode;
	private String bodyType;// 车身类型
	private Integer numberOfDoors;// 门的数量
	private String fuelType; // 燃料类型
	private Integer grossWeight; // 总质量
	private String gearboxCode; // 变速箱代码
	/**
	 * The array is stored and returned by reference, not copied, and may be null when no services
	 * were supplied.
	 */
	private ServiceDescription[] availableServices;
	/**
	 * Capability and the Color type below are held by reference; default Java serialization of
	 * this object succeeds only if they are Serializable or null.
	 */
	private Capability capabilities;
	/**
	 * A boxed Boolean, so it has three states: true, false, and null when not provided.
	 */
	private Boolean navigationAvailable;
	private String platformCode; // 平台代码
	private String vehiclePhoneNumber; // 车载电话号码
	private String series;// 系列
	private String deviceType;// 车载终端设备的类型
	private Color exteriorColor;// 颜色
	private String driveType;// 汽车驱动器类型
	private String myCarPhone; // mycar手机系统的手机号码

	public String getEngineCode() {
		return engineCode;
	}

	public void setEngineCode(String engineCode) {
		this.engineCode = engineCode;
	}

	public String getInteriorCode() {
		return interiorCode;
	}

	public void setInteriorCode(String interiorCode) {
		this.interiorCode = interiorCode;
	}

	public String getTyreDimensionCode() {
		return tyreDimensionCode;
	}

	public void setTyreDimensionCode(String tyreDimensionCode) {
		this.tyreDimensionCode = tyreDimensionCode;
	}

	public String getTyreInflationPressureLightCode() {
		return tyreInflationPressureLightCode;
	}

	public void setTyreInflationPressureLightCode(
			String tyreInflationPressureLightCode) {
		this.tyreInflationPressureLightCode = tyreInflationPressureLightCode;
	}

	public String getTyreInflationPressureHeavyCode() {
		return tyreInflationPressureHeavyCode;
	}

	public void setTyreInflationPressureHeavyCode(
			String tyreInflationPressureHeavyCode) {
		this.tyreInflationPressureHeavyCode = tyreInflationPressureHeavyCode;
	}

	public String getFuelType() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	public Integer getFuelTankVolume() {
		return fuelTankVolume;
	}

	public void setFuelTankVolume(Integer fuelTankVolume) {
		this.fuelTankVolume = fuelTankVolume;
	}

	public Integer getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(Integer grossWeight) {
		this.grossWeight = grossWeight;
	}

	public Integer getModelYear() {
		return modelYear;
	}

	public void setModelYear(Integer modelYear) {
		this.modelYear = modelYear;
	}

	/**
	 * Returns the stored Date instance itself; copy it before changing it if this object must stay
	 * unchanged.
	 */
	public Date getConstructionDate() {
		return constructionDate;
	}

	public void setConstructionDate(Date constructionDate) {
		this.constructionDate = constructionDate;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * Stores the caller's Date instance without copying, so later changes to it show through this
	 * object.
	 */
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public Integer getNumberOfDoors() {
		return numberOfDoors;
	}

	public void setNumberOfDoors(Integer numberOfDoors) {
		this.numberOfDoors = numberOfDoors;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getRegistrationNumber() {
		return registrationNumber;
	}

	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public Integer getCarLocatorMapDistance() {
		return carLocatorMapDistance;
	}

	public void setCarLocatorMapDistance(Integer carLocatorMapDistance) {
		this.carLocatorMapDistance = carLocatorMapDistance;
	}

	public String getVehicleBrand() {
		return vehicleBrand;
	}

	public void setVehicleBrand(String vehicleBrand) {
		this.vehicleBrand = vehicleBrand;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getVehicleTypeCode() {
		return vehicleTypeCode;
	}

	public void setVehicleTypeCode(String vehicleTypeCode) {
		this.vehicleTypeCode = vehicleTypeCode;
	}

	public String getBodyType() {
		return bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public String getGearboxCode() {
		return gearboxCode;
	}

	public void setGearboxCode(String gearboxCode) {
		this.gearboxCode = gearboxCode;
	}

	/**
	 * Returns the internal array directly; writing into its slots alters this object's list of
	 * services.
	 */
	public ServiceDescription[] getAvailableServices() {
		return availableServices;
	}

	/**
	 * Replaces the array reference; a null argument is accepted and simply stored.
	 */
	public void setAvailableServices(ServiceDescription[] availableServices) {
		this.availableServices = availableServices;
	}

	public Capability getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(Capability capabilities) {
		this.capabilities = capabilities;
	}

	public Integer getTimeFullyAccessible() {
		return timeFullyAccessible;
	}

	public void setTimeFullyAccessible(Integer timeFullyAccessible) {
		this.timeFullyAccessible = timeFullyAccessible;
	}

	public Integer getTimePartiallyAccessible() {
		return timePartiallyAccessible;
	}

	public void setTimePartiallyAccessible(Integer timePartiallyAccessible) {
		this.timePartiallyAccessible = timePartiallyAccessible;
	}

	public String getSubscriptionType() {
		return subscriptionType;
	}

	public void setSubscriptionType(String subscriptionType) {
		this.subscriptionType = subscriptionType;
	}

	public String getSubscriptionStartDate() {
		return subscriptionStartDate;
	}

	public void setSubscriptionStartDate(String subscriptionStartDate) {
		this.subscriptionStartDate = subscriptionStartDate;
	}

	public String getSubscriptionStopDate() {
		return subscriptionStopDate;
	}

	public void setSubscriptionStopDate(String subscriptionStopDate) {
		this.subscriptionStopDate = subscriptionStopDate;
	}

	public String getAccountGroup() {
		return accountGroup;
	}

	public void setAccountGroup(String accountGroup) {
		this.accountGroup = accountGroup;
	}

	/**
	 * Unboxing the result straight into a boolean throws NullPointerException when the value was
	 * never set.
	 */
	public Boolean getNavigationAvailable() {
		return navigationAvailable;
	}

	public void setNavigationAvailable(Boolean navigationAvailable) {
		this.navigationAvailable = navigationAvailable;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getVehiclePhoneNumber() {
		return vehiclePhoneNumber;
	}

	public void setVehiclePhoneNumber(String vehiclePhoneNumber) {
		this.vehiclePhoneNumber = vehiclePhoneNumber;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getPlatformCode() {
		return platformCode;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public Color getExteriorColor() {
		return exteriorColor;
	}

	public void setExteriorColor(Color exteriorColor) {
		this.exteriorColor = exteriorColor;
	}

	public String getDriveType() {
		return driveType;
	}

	public void setDriveType(String driveType) {
		this.driveType = driveType;
	}

	public String getMyCarPhone() {
		return myCarPhone;
	}

	/**
	 * Stored as given with no format check, like the other phone field.
	 */
	public void setMyCarPhone(String myCarPhone) {
		this.myCarPhone = myCarPhone;
	}

}
