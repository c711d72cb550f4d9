/*
 * Holds the plugins' settings in a Properties table, filled when the lazily created singleton is
 * first requested, and answers each lookup with a default given by the caller when the key is
 * absent.
 */
package com.brineria.gameworks_adsdk.data;

import com.brineria.gameworks_adsdk.utils.GLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The plugins' settings, read once from the file {@value #SETTINGS_FILE} that ships with the
 * library.
 */
public class GWADLocalData {
    private static final String SETTINGS_FILE = "gwadsdk.properties";
    private static GWADLocalData instance;

    private final Properties properties = new Properties();

    private GWADLocalData() {
        // The leading slash looks the file up at the classpath root. When the file is absent, the
        // properties stay empty and every read returns its default.
        try (InputStream in = GWADLocalData.class.getResourceAsStream("/" + SETTINGS_FILE)) {
            if (in != null) {
                // Reading through a UTF-8 reader lets values hold non-Latin text, which
                // Properties.load on a raw stream would read as ISO-8859-1.
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            GLog.LogError("GWADLocalData: cannot read " + SETTINGS_FILE + ": " + e);
        }
    }

    public static synchronized GWADLocalData GetInstance() {
        if (instance == null) {
            instance = new GWADLocalData();
        }
        return instance;
    }

    public String readProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
