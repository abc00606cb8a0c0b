// Stand-in for the API store SDK, which no registry serves: a real HTTP request off the main thread.
// The system property apistore.host (for example http://127.0.0.1:PORT) takes the place of the URL's
// scheme and host; unset, the URL is used as it is.
package com.baidu.apistore.sdk;

import android.os.Handler;
import android.os.Looper;

import com.baidu.apistore.sdk.network.Parameters;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class ApiStoreSDK {
    public static void execute(final String url, final String method, final Parameters parameters,
                               final ApiCallBack callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            int status = -1;
            String body;
            Exception error;

            @Override
            public void run() {
                try {
                    String host = System.getProperty("apistore.host");
                    StringBuilder target = new StringBuilder(host == null ? url : url.replaceFirst("^\\w+://[^/]+", host));
                    char separator = '?';
                    for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                        // each char of a value is one byte of the request
                        target.append(separator).append(parameter.getKey()).append('=')
                                .append(URLEncoder.encode(parameter.getValue(), "ISO-8859-1"));
                        separator = '&';
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
                    connection.setRequestMethod(method);
                    status = connection.getResponseCode();
                    body = new String((status == 200 ? connection.getInputStream() : connection.getErrorStream())
                            .readAllBytes(), "UTF-8");
                } catch (Exception e) {
                    error = e;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 200) {
                            callBack.onSuccess(status, body);
                        } else {
                            callBack.onError(status, body, error);
                        }
                        callBack.onComplete();
                    }
                });
            }
        }).start();
    }
}
