/*
 * Carries code INITIATED_ERR and a fixed message; its constructor takes no arguments.
 */
package drarebex.blelib.exception;

import drarebex.blelib.model.BleExceptionCode;

public class InitiatedException extends BleException {

    public InitiatedException() {
        super(BleExceptionCode.INITIATED_ERR, "Initiated Exception Occurred! ");
    }
}
