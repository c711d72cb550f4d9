/*
 * Callbacks for a finished preload, a loaded video or a failed load.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

public interface IGameworksADPreloadListener {
    void onPreloadSuccess(String pluginName);

    void onVideoADLoaded(String pluginName);

    void onPreloadFailed(String code, String message);
}
