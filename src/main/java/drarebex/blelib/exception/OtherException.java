/*
 * Carries code OTHER_ERR with a caller-supplied description passed on to BleException.
 */
package drarebex.blelib.exception;

import drarebex.blelib.model.BleExceptionCode;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(BleExceptionCode.OTHER_ERR, description);
    }

}
