/*
 * A read-only view of a command's state: status, execution stage, a service id and a failure
 * reason, all strings, with getters and no setters.
 */
package ixlavik.zotye.app.android.model.response.control;

import java.io.Serializable;

/**
 * Whether the server took a command (status "OK", "REJECT", ...) and how far it got
 * (execution "EXECUTED", "WAITING", ...).
 */
public class ServiceStatusVO implements Serializable {

	private String status;
	private String execution;
	private String customerServiceId;
	private String failureReason;

	public String getStatus() {
		return status;
	}

	public String getExecution() {
		return execution;
	}

	public String getCustomerServiceId() {
		return customerServiceId;
	}

	public String getFailureReason() {
		return failureReason;
	}
}
