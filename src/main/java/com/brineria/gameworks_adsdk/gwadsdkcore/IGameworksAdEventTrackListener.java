/*
 * Declares no callbacks; it only types what setAdEventTrackListener accepts.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

public interface IGameworksAdEventTrackListener {
}
