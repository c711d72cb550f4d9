package com.brineria.gwjniutils.gwcoreutils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class GWCoreUtils {
    /**
     * This device's id: the CRC32 of its build fingerprint, as decimal text.
     */
    public static String getDeviceCRC() {
        // The CRC32 value is unsigned, 0 to 4294967295, so the id never has a minus sign.
        CRC32 crc = new CRC32();
        // A null fingerprint hashes as the text "null".
        crc.update(String.valueOf(Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8));
        return String.valueOf(crc.getValue());
    }
}
