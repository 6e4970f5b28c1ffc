// Stand-in for the attribution SDK's init parameters: only the fields the app sets.
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oid;
    public String oaid;
}
