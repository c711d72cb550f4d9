/*
 * Callbacks for an ad's show, click, close and completion, and for a failed show.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

public interface IGameworksADShowListener {
    void onShowSuccess(String pluginName);

    void onShowFailed(String code, String message);

    void onADClick(String message);

    void onADClose(String message);

    void onADComplete(String pluginName);
}
