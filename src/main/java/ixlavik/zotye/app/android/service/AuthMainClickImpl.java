/*
 * Implements every click callback of IMainClickHandler as an empty method, so any click routed
 * through an instance has no effect. The constructor only stores the given context.
 */
package ixlavik.zotye.app.android.service;

import android.content.Context;

public class AuthMainClickImpl implements IMainClickHandler {

	Context mContext;

	/**
	 * The context is kept as passed; no method below uses it, so null is accepted without error.
	 */
	public AuthMainClickImpl(Context context) {
		this.mContext = context;
	}

	@Override
	public void onClickLock() {
	}

	@Override
	public void onClickBoard() {
	}

	@Override
	public void onClickFault() {
	}

	@Override
	public void onClickDoor() {
	}

	@Override
	public void onClickBackDoor() {
	}

	@Override
	public void onClickAir() {
	}

	@Override
	public void onClickEngine() {
	}

	@Override
	public void onClickSkylight() {
	}

	@Override
	public void onClickSendToCar() {
	}

	/**
	 * The index is ignored, so any value, even a negative or out-of-range one, does nothing.
	 */
	@Override
	public void onClickScrollView(int index) {
	}

	@Override
	public void onClickIllegal() {
	}

	@Override
	public void onClickDestination() {
	}

	@Override
	public void onClickMaintence() {
	}

	@Override
	public void onClick4sShop() {
	}

	@Override
	public void onClickTrip() {
	}

	@Override
	public void onClickMessage() {
	}

	@Override
	public void onClickUser() {
	}

}
