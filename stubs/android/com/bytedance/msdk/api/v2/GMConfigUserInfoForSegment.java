// Stand-in for the ad SDK's user segment: the fields the app sets.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    public String channel;
    public String userId;
}
