/*
 * Wraps a list of CarFaultType entries that is given at construction and can be replaced by the
 * setter. The list reference is kept as given, so later changes made through the caller's
 * reference show up here too.
 */
package ixlavik.zotye.app.android.model.response.fault;

import java.io.Serializable;
import java.util.List;

/**
 * 存放具体的故障列表
 * 
 */
public class PayloadFaultList implements Serializable {

	private static final long serialVersionUID = -5208873707082109752L;

	private List<CarFaultType> carFaultList;

	/**
	 * Has no null check, so a null list is stored and later printed as "null".
	 */
	public PayloadFaultList(List<CarFaultType> carFaultList) {
		super();
		this.carFaultList = carFaultList;
	}

	public List<CarFaultType> getCarFaultList() {
		return carFaultList;
	}

	public void setCarFaultList(List<CarFaultType> carFaultList) {
		this.carFaultList = carFaultList;
	}

	@Override
	public String toString() {
		return "PayloadFaultList [carFaultList=" + carFaultList + "]";
	}

	

}
