// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn is not served; customer service is a service):
// the product a consultation is about.
package com.qiyukf.unicorn.api;

public class ProductDetail {
    private String title, desc, note, picture, url;
    private int show;
    private boolean alwaysSend;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
