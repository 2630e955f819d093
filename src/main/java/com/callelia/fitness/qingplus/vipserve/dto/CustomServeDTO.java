/*
 * Plain holder for the custom service's WeChat account and picture as two strings; the setters do
 * no checks, and being Serializable puts both fields in its serialized form.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import java.io.Serializable;

/**
 * The custom service's WeChat account and QR code.
 */
public class CustomServeDTO implements Serializable {

    private String weChat;
    private String weChatPic;

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getWeChatPic() {
        return weChatPic;
    }

    public void setWeChatPic(String weChatPic) {
        this.weChatPic = weChatPic;
    }
}
