package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

/**
 * One heater timer.
 */
public class TimerSetting implements Serializable {
}
