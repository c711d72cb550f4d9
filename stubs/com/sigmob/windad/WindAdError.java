// Stand-in for the Sigmob ad SDK: an error that a load or a play answers.
package com.sigmob.windad;

public class WindAdError {
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindAdError{" + errorCode + ", " + message + "}";
    }
}
