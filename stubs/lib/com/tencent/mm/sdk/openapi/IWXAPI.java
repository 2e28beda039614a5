// Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.openapi), written for this app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** false: the request was not handed to WeChat */
    boolean sendReq(BaseReq req);
}
