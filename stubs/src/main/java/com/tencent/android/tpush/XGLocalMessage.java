// Stand-in for Tencent XG push (com.tencent.android.tpush is not served; push is a service):
// a notification the app sets on the device for a given day (yyyyMMdd), hour and minute.
package com.tencent.android.tpush;

public class XGLocalMessage {
    private String title, content, date, hour, min;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
