package ixlavik.zotye.app.android.model.response.Vehicle;

import java.io.Serializable;

/**
 * The vehicle's driving report card.
 */
public class ReportCard implements Serializable {
}
