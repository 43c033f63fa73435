/*
 * Lists the eight method names that MainActivity's two switches match as string literals, without
 * reading this enum. getEntries returns a list built once from values().
 */
package com.talvitec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
