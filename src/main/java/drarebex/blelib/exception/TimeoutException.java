/*
 * Carries code TIMEOUT and a fixed message; the constructor takes no arguments.
 */
package drarebex.blelib.exception;

import drarebex.blelib.model.BleExceptionCode;

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(BleExceptionCode.TIMEOUT, "Timeout Exception Occurred! ");
    }

}
