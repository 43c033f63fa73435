package com.talvitec;

import n2.EnumEntries;
import n2.EnumEntriesList;

/**
 * Names mirror print_type values that MainActivity compares as literals.
 */
public enum PrintType {
    gatePass,
    auction,
    taul,
    bhugtan,
    tokenParchi;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = new EnumEntriesList(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
