/*
 * Thirteen remote vehicle commands, each with no arguments and no return value; ServiceFactory
 * picks a real or demo implementation behind this contract.
 */
package ixlavik.zotye.app.android.service;

public interface RemoteControlGlobalHandlerIF {

	public void DoorLock();

	public void DoorUnlock();

	public void Blink();

	public void WindowLock();

	public void WindowUnlock();

	public void SkylightClose();

	public void SkylightOpen();

	public void AirOpen();

	public void AirClose();

	public void EngineOpen();

	public void EngineClose();

	public void BackDoorOpen();

	public void BackDoorClose();

}
