package com.drarebex.senssuncloud.bean;

/**
 * The reply of a UserService request whose fields no caller reads.
 */
public class CycleSportListBean {
}
