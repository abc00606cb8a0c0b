// Stand-in for the API store SDK, which no registry serves: the request parameters, in the order they are put.
package com.baidu.apistore.sdk.network;

import java.util.LinkedHashMap;

public class Parameters extends LinkedHashMap<String, String> {
}
