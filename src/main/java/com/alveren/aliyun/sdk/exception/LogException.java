/*
 * Checked exception that pairs a service error code with a message and an optional cause;
 * GetErrorCode returns the stored code and GetErrorMessage returns the message given to the
 * superclass.
 */
package com.alveren.aliyun.sdk.exception;

public class LogException extends Exception {

    private static final long serialVersionUID = -4441995860203577032L;
    private String errorCode;

    public LogException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public LogException(String errorCode, String errorMessage, Throwable e) {
        super(errorMessage, e);
        this.errorCode = errorCode;
    }

    public String GetErrorCode() {
        return this.errorCode;
    }

    public String GetErrorMessage() {
        return super.getMessage();
    }
}
