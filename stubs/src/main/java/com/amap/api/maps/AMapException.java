// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// an operation of the map SDK that could not be done, with the message it tells the user.
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
