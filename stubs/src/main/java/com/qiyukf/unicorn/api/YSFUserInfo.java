// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn is not served; customer service is a service):
// the user the service is told about: an id and a JSON array of {key, value} items.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
