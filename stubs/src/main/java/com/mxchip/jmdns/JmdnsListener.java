// Stand-in for MXCHIP's mDNS discovery (com.mxchip is not served).
package com.mxchip.jmdns;

import org.json.JSONArray;

public interface JmdnsListener {
    /** The devices found so far, one JSON object each (see JmdnsAPI). */
    void onJmdnsFind(JSONArray devices);
}
