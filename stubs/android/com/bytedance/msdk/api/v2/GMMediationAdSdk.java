// Stand-in for the ad SDK's entry: ads are not rebuilt; it keeps the user segment it is given.
package com.bytedance.msdk.api.v2;

public class GMMediationAdSdk {
    static GMConfigUserInfoForSegment userInfoForSegment;

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        userInfoForSegment = userInfo;
    }
}
