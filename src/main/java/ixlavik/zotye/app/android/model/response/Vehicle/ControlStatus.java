/*
 * Serializable record of remote-control command results. It keeps one int per command, for
 * startVehicle, stopVehicle, unlock, lock, the air conditioning pair, trunk, windows, skylight and
 * honkBlink, and most of them are paired with a String timestamp. A free component and state pair
 * sits alongside. Each field is reached only through plain getters and setters with no checks, so
 * the object holds exactly what its filler wrote. Unset ints read 0 and unset strings read null.
 */
package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

public class ControlStatus implements Serializable{

	/**
	 * A fixed serialVersionUID keeps Java serialization compatible across recompiles; changing it
	 * makes earlier serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -3699056556271179011L;
	
	/**
	 * Result fields are primitive int, so a value that is never written reads 0 rather than null,
	 * and a caller cannot tell an absent result from a stored 0.
	 */
	private int startVehicle;

	private int stopVehicle;

	private int unlock;

	private int lock;

	private int startAirConditioning;

	private int closeAirConditioning;

	private int openTrunk;

	private int closeTrunk;

	private int openWindows;

	private int closeWindows;
	
	private int skylightOpen;
	
	private int skylightClose;
	
	private int honkBlink;
	
	/**
	 * component and state are free strings tied to no single int field; nothing in this class
	 * links them to a particular command.
	 */
	private String component;
	
	private String state;
	
	/**
	 * Timestamps stay unparsed Strings, so no format or time zone is checked. String order matches
	 * time order only if the text format allows it, so ordering or comparing them is left to the
	 * reader.
	 */
	private String startVehicleTimestamp;

	private String stopVehicleTimestamp;

	private String unlockTimestamp;

	private String lockTimestamp;

	private String startAirConditioningTimestamp;

	private String closeAirConditioningTimestamp;

	private String openTrunkTimestamp;

	private String openWindowsTimestamp;

	private String closeWindowsTimestamp;
	
	private String skylightOpenTimestamp;
	
	private String skylightCloseTimestamp;
	
	private String honkBlinkTimestamp;

	/**
	 * Getters return the raw int code, and nothing here maps a number to a meaning.
	 */
	public int getStartVehicle() {
		return startVehicle;
	}

	/**
	 * Setters store the argument unchanged with no range check, so negative or unexpected codes
	 * are kept as given.
	 */
	public void setStartVehicle(int startVehicle) {
		this.startVehicle = startVehicle;
	}

	public int getStopVehicle() {
		return stopVehicle;
	}

	public void setStopVehicle(int stopVehicle) {
		this.stopVehicle = stopVehicle;
	}

	public int getUnlock() {
		return unlock;
	}

	public void setUnlock(int unlock) {
		this.unlock = unlock;
	}

	public int getLock() {
		return lock;
	}

	public void setLock(int lock) {
		this.lock = lock;
	}

	public int getStartAirConditioning() {
		return startAirConditioning;
	}

	public void setStartAirConditioning(int startAirConditioning) {
		this.startAirConditioning = startAirConditioning;
	}

	public int getCloseAirConditioning() {
		return closeAirConditioning;
	}

	public void setCloseAirConditioning(int closeAirConditioning) {
		this.closeAirConditioning = closeAirConditioning;
	}

	public int getOpenTrunk() {
		return openTrunk;
	}

	public void setOpenTrunk(int openTrunk) {
		this.openTrunk = openTrunk;
	}

	public int getOpenWindows() {
		return openWindows;
	}

	public void setOpenWindows(int openWindows) {
		this.openWindows = openWindows;
	}

	public int getCloseWindows() {
		return closeWindows;
	}

	public void setCloseWindows(int closeWindows) {
		this.closeWindows = closeWindows;
	}

	public int getSkylightOpen() {
		return skylightOpen;
	}

	public void setSkylightOpen(int skylightOpen) {
		this.skylightOpen = skylightOpen;
	}

	public int getSkylightClose() {
		return skylightClose;
	}

	public void setSkylightClose(int skylightClose) {
		this.skylightClose = skylightClose;
	}

	public int getHonkBlink() {
		return honkBlink;
	}

	public void setHonkBlink(int honkBlink) {
		this.honkBlink = honkBlink;
	}

	/**
	 * Timestamp getters return the stored String itself, including null, so callers need a null
	 * check before parsing.
	 */
	public String getStartVehicleTimestamp() {
		return startVehicleTimestamp;
	}

	public void setStartVehicleTimestamp(String startVehicleTimestamp) {
		this.startVehicleTimestamp = startVehicleTimestamp;
	}

	public String getStopVehicleTimestamp() {
		return stopVehicleTimestamp;
	}

	public void setStopVehicleTimestamp(String stopVehicleTimestamp) {
		this.stopVehicleTimestamp = stopVehicleTimestamp;
	}

	public String getUnlockTimestamp() {
		return unlockTimestamp;
	}

	public void setUnlockTimestamp(String unlockTimestamp) {
		this.unlockTimestamp = unlockTimestamp;
	}

	public String getLockTimestamp() {
		return lockTimestamp;
	}

	public void setLockTimestamp(String lockTimestamp) {
		this.lockTimestamp = lockTimestamp;
	}

	public String getStartAirConditioningTimestamp() {
		return startAirConditioningTimestamp;
	}

	public void setStartAirConditioningTimestamp(String startAirConditioningTimestamp) {
		this.startAirConditioningTimestamp = startAirConditioningTimestamp;
	}

	public String getCloseAirConditioningTimestamp() {
		return closeAirConditioningTimestamp;
	}

	public void setCloseAirConditioningTimestamp(String closeAirConditioningTimestamp) {
		this.closeAirConditioningTimestamp = closeAirConditioningTimestamp;
	}

	public String getOpenTrunkTimestamp() {
		return openTrunkTimestamp;
	}

	public void setOpenTrunkTimestamp(String openTrunkTimestamp) {
		this.openTrunkTimestamp = openTrunkTimestamp;
	}

	public String getOpenWindowsTimestamp() {
		return openWindowsTimestamp;
	}

	public void setOpenWindowsTimestamp(String openWindowsTimestamp) {
		this.openWindowsTimestamp = openWindowsTimestamp;
	}

	public String getCloseWindowsTimestamp() {
		return closeWindowsTimestamp;
	}

	public void setCloseWindowsTimestamp(String closeWindowsTimestamp) {
		this.closeWindowsTimestamp = closeWindowsTimestamp;
	}

	public String getSkylightOpenTimestamp() {
		return skylightOpenTimestamp;
	}

	public void setSkylightOpenTimestamp(String skylightOpenTimestamp) {
		this.skylightOpenTimestamp = skylightOpenTimestamp;
	}

	public String getSkylightCloseTimestamp() {
		return skylightCloseTimestamp;
	}

	public void setSkylightCloseTimestamp(String skylightCloseTimestamp) {
		this.skylightCloseTimestamp = skylightCloseTimestamp;
	}

	public String getHonkBlinkTimestamp() {
		return honkBlinkTimestamp;
	}

	public void setHonkBlinkTimestamp(String honkBlinkTimestamp) {
		this.honkBlinkTimestamp = honkBlinkTimestamp;
	}

	/**
	 * component and state have no default and return null until their setters run.
	 */
	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * The closeTrunk accessors sit after the rest but are the same plain read and write as the
	 * other int pairs.
	 */
	public int getCloseTrunk() {
		return closeTrunk;
	}

	public void setCloseTrunk(int closeTrunk) {
		this.closeTrunk = closeTrunk;
	}

}
