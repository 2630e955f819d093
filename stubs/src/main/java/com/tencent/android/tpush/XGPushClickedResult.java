// Stand-in for Tencent XG push (com.tencent.android.tpush is not served; push is a service):
// a message as the push service hands it over.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private String title, content, customContent;

    public XGPushClickedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
