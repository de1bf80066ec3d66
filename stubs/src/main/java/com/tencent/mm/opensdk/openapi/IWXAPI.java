// Stand-in for the WeChat OpenSDK's IWXAPI (sign-in/pay SDK, not rebuilt): the pay screen only keeps a handle.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
}
