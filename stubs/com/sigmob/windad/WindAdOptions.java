// Stand-in for the Sigmob ad SDK: the app's credentials for a start.
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;

    /**
     * appKey is dropped here; Sigmob's options keep it.
     */
    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
