// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt is not served): hands on to Android's WebView.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
