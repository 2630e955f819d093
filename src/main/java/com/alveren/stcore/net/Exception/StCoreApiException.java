package com.alveren.stcore.net.Exception;

/**
 * A reply whose head carries a return code other than success.
 */
public class StCoreApiException extends RuntimeException {

    private final int code;
    private final String displayMessage;

    public StCoreApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
