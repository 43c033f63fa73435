/*
 * Names the five print_type values that printParchi compares as literals. getEntries returns a
 * list built once from values().
 */
package com.talvitec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrintType {
    gatePass,
    auction,
    taul,
    bhugtan,
    tokenParchi;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
