/*
 * Declares the click callbacks in two groups, remote-control actions and service entries. Only
 * onClickScrollView takes an argument, an int index, and AuthMainClickImpl gives every callback an
 * empty body.
 */
package ixlavik.zotye.app.android.service;

public interface IMainClickHandler {
	// 远程控制
	public void onClickDoor();

	public void onClickBackDoor();

	public void onClickSkylight();

	public void onClickAir();

	public void onClickEngine();

	public void onClickLock();

	public void onClickSendToCar();

	public void onClickScrollView(int index);

	// 服务
	public void onClickFault();

	public void onClickIllegal();

	public void onClickDestination();

	public void onClickMaintence();

	public void onClick4sShop();

	public void onClickTrip();

	public void onClickMessage();

	public void onClickBoard();

	public void onClickUser();

}
