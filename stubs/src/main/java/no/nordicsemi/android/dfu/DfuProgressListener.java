// Stand-in for Nordic's DFU library (no.nordicsemi.android.dfu is not served): the events of an update.
package no.nordicsemi.android.dfu;

public interface DfuProgressListener {
    void onDeviceConnecting(String deviceAddress);

    void onDeviceConnected(String deviceAddress);

    void onDfuProcessStarting(String deviceAddress);

    void onDfuProcessStarted(String deviceAddress);

    void onEnablingDfuMode(String deviceAddress);

    void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onFirmwareValidating(String deviceAddress);

    void onDeviceDisconnecting(String deviceAddress);

    void onDeviceDisconnected(String deviceAddress);

    void onDfuCompleted(String deviceAddress);

    void onDfuAborted(String deviceAddress);

    void onError(String deviceAddress, int error, int errorType, String message);
}
