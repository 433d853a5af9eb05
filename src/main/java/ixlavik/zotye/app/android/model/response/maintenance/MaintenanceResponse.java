/*
 * Maintenance reminder reply that extends ControlResponse with an id, a mileage interval, a time
 * interval, and the last mileage and time. The constructor calls super() and then fills all five
 * fields. Each setter replaces one field with no validation.
 */
package ixlavik.zotye.app.android.model.response.maintenance;

import ixlavik.zotye.app.android.model.response.control.ControlResponse;

import java.io.Serializable;

/**
 * 获取保养提醒的返回Vo
 */
public class MaintenanceResponse extends ControlResponse implements
        Serializable {

    private int id;
    /**
     * Mileage values are Strings while intervalTime is an int, so working out a next-due mileage
     * means parsing lastMileage and intervalMileage first.
     */
    private String intervalMileage;
    /**
     * Primitive int, so it cannot be null, unlike the String fields beside it.
     */
    private int intervalTime;
    private String lastMileage;
    /**
     * Plain text with no format enforced here. Any date arithmetic with intervalTime needs parsing
     * by the caller.
     */
    private String lastTime;

    public MaintenanceResponse(int id, String intervalMileage,
            int intervalTime, String lastMileage, String lastTime) {
        super();
        this.id = id;
        this.intervalMileage = intervalMileage;
        this.intervalTime = intervalTime;
        this.lastMileage = lastMileage;
        this.lastTime = lastTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntervalMileage() {
        return intervalMileage;
    }

    public void setIntervalMileage(String intervalMileage) {
        this.intervalMileage = intervalMileage;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

}
