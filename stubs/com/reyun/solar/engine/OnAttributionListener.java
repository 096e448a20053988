// Stand-in for SolarEngine's com.reyun.solar.engine.OnAttributionListener: told of the install attribution.
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {

    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int errorCode);
}
