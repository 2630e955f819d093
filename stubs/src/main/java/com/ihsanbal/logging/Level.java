// Stand-in for LoggingInterceptor's Level (com.ihsanbal.logging is not served): how much is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
