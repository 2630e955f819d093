/*
 * Holds a Bluetooth failure as a serializable value that is not a Throwable, so it cannot be
 * thrown; concrete subclasses pass both parts to the single constructor, and with no setters
 * neither part changes afterwards.
 */
package drarebex.blelib.exception;

import java.io.Serializable;

import drarebex.blelib.model.BleExceptionCode;

/**
 * A failure of a Bluetooth operation: its category and a description.
 */
public abstract class BleException implements Serializable {

    private BleExceptionCode code;
    private String description;

    public BleException(BleExceptionCode code, String description) {
        this.code = code;
        this.description = description;
    }

    public BleExceptionCode getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Both parts on one line; through string concatenation a null code or description prints
        // as the word null.
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
