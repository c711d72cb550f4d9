// Stand-in for the Sigmob ad SDK: the user's GDPR consent.
package com.sigmob.windad;

public enum WindConsentStatus {
    UNKNOW
}
