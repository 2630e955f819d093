/*
 * Holds one decoded reply as a plain bean: a Head with the code and message, and a data value
 * typed by the caller, each written through its setter and read back through its getter.
 */
package com.alveren.stcore.net;

import java.io.Serializable;

/**
 * The server's reply: a head with the return code (0 is success) and message, and the data.
 */
public class StCoreResponse<T> implements Serializable {

    /**
     * Both fields are null until their setters run; Java serialization of the whole reply also
     * needs the T held in data to be Serializable, or it throws NotSerializableException.
     */
    private Head head;
    private T data;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static class Head implements Serializable {
        private int ret;
        private String msg;

        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
