/*
 * Serializable container for a FaultsList code array and a last-update time string. Its setters
 * keep the given references as they are, and its getters return those same objects, which stay
 * null until they are set.
 */
package ixlavik.zotye.app.android.model.response.fault;

import java.io.Serializable;

public class VehicleNetworkSystemsFault implements Serializable {

    private static final long serialVersionUID = 3969983555529284057L;

    private FaultsList[] codes;

    private String lastUpdateTime;

    public FaultsList[] getCodes() {
        return codes;
    }

    public void setCodes(FaultsList[] codes) {
        this.codes = codes;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

}
