package com.callelia.fitness.api;

import cz.msebera.android.httpclient.Header;

/**
 * A handler that checks the reply's code: onSuccess(status, body) gets the body first; a reply
 * with code 0 then goes to onComplete, any other to onFailure(code, message, data), and a reply
 * that can't be handled to onFailure(status, message, body).
 */
public class ValidationHttpResponseHandler extends NaturalHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            onSuccess(statusCode, responseString);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, e.getMessage(), responseString);
        }
    }

    public void onSuccess(int statusCode, String responseString) throws Exception {
        Result result = Result.parse(responseString);
        if (result.OK()) {
            onComplete(result);
        } else {
            onFailure(result.getRet(), result.getMsg(), result.getData());
        }
    }
}
