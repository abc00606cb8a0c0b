// Stand-in for the API store SDK, which no registry serves: what ApiStoreSDK.execute calls back on the main thread.
package com.baidu.apistore.sdk;

public interface ApiCallBack {
    void onSuccess(int status, String responseString);

    void onComplete();

    void onError(int status, String responseString, Exception e);
}
