package com.talvitec;

import n2.EnumEntries;
import n2.EnumEntriesList;

/**
 * Names mirror the channel method strings; MainActivity compares literals, not these constants.
 */
public enum MethodType {
    printParchi,
    qrScanGatePass,
    showQrCode,
    languageInputSetting,
    launchPaxStore,
    isDeviceRooted,
    isFridaDetected,
    enableWindowBlur;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = new EnumEntriesList(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
