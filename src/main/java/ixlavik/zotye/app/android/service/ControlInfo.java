/*
 * Plain holder for the data of one request and its response: the service name the response
 * carries, two start timestamps, an optional trailing service name and a progress dialog
 * reference. Setters and getters pass values straight through with no checks, so any field may be
 * null.
 */
package ixlavik.zotye.app.android.service;

import android.support.v4.app.DialogFragment;

import java.util.Calendar;

public class ControlInfo {

	// 以下为每一个响应都必须的数据
	private String serviceName;// 响应回来包含的serviceName
	// 以下是每一个请求必需的数据
	private Calendar beginCal;
	/**
	 * Stored beside beginCal as a second start time; neither getter fills in a default, so both
	 * stay null until set.
	 */
	private Calendar beginPhoneCal;
	// 以下是非必需数据
	private String endServiceName;// 响应回来末尾的servicename
	private DialogFragment progressDialog;// progressDialog引用

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public Calendar getBeginCal() {
		return beginCal;
	}

	public void setBeginCal(Calendar beginCal) {
		this.beginCal = beginCal;
	}

	public DialogFragment getProgressDialog() {
		return progressDialog;
	}

	public void setProgressDialog(DialogFragment progressDialog) {
		this.progressDialog = progressDialog;
	}

	public String getEndServiceName() {
		return endServiceName;
	}

	public void setEndServiceName(String endServiceName) {
		this.endServiceName = endServiceName;
	}

	public Calendar getBeginPhoneCal() {
		return beginPhoneCal;
	}

	public void setBeginPhoneCal(Calendar beginPhoneCal) {
		this.beginPhoneCal = beginPhoneCal;
	}

	@Override
	public String toString() {
		// Prints the fields in a different order from their declaration, and a null field shows as
		// the text "null".
		return "ControlInfo [serviceName=" + serviceName + ", endServiceName="
				+ endServiceName + ", beginCal=" + beginCal + ", beginPhoneCal="
				+ beginPhoneCal + ", progressDialog=" + progressDialog + "]";
	}

}
