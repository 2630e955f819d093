/*
 * Wraps a single errcode string; toString prints it inside single quotes.
 */
package com.drarebex.senssuncloud.bean;

public class ResponseMessage {
    @Override
    public String toString() {
        return "ResponseMessage{" +
                "errcode='" + errcode + '\'' +
                '}';
    }

    public ResponseMessage() {
    }

    public String errcode;

}
