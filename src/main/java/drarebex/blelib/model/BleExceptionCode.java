/*
 * Error category codes that exception subclasses hand to the BleException constructor.
 */
package drarebex.blelib.model;

public enum BleExceptionCode {
    TIMEOUT,
    CONNECT_ERR,
    GATT_ERR,
    INITIATED_ERR,
    OTHER_ERR,
}
