package com.drarebex.senssuncloudv3.bean;

/**
 * An entry of the sub-user data point lists of SubUserService; no caller reads a field of it.
 */
public class BatchIdBean {
}
