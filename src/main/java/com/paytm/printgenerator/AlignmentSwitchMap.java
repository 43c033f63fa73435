/*
 * Holds four lookup tables, each indexed by an Alignment constant's ordinal and holding a small
 * case number, so a switch over Alignment can branch on a plain int. The tables are filled once in
 * the static block, and any constant given no entry reads as 0.
 */
package com.paytm.printgenerator;

public final class AlignmentSwitchMap {
    /**
     * Sized from Alignment.values(), so a new constant stays in range and maps to 0 until an entry
     * is added for it.
     */
    public static final int[] $SwitchMap$com$paytm$printgenerator$Alignment = new int[Alignment.values().length];
    public static final int[] $SwitchMap$com$paytm$printgenerator$Alignment$;
    public static final int[] $SwitchMap$com$paytm$printgenerator$Alignment$$;
    public static final int[] $SwitchMap$com$paytm$printgenerator$Alignment$$$;

    static {
        Alignment center = Alignment.CENTER;
        $SwitchMap$com$paytm$printgenerator$Alignment[center.ordinal()] = 1;
        Alignment left = Alignment.LEFT;
        $SwitchMap$com$paytm$printgenerator$Alignment[left.ordinal()] = 2;
        Alignment right = Alignment.RIGHT;
        $SwitchMap$com$paytm$printgenerator$Alignment[right.ordinal()] = 3;
        $SwitchMap$com$paytm$printgenerator$Alignment$ = new int[Alignment.values().length];
        $SwitchMap$com$paytm$printgenerator$Alignment$[center.ordinal()] = 1;
        $SwitchMap$com$paytm$printgenerator$Alignment$[left.ordinal()] = 2;
        $SwitchMap$com$paytm$printgenerator$Alignment$[right.ordinal()] = 3;
        $SwitchMap$com$paytm$printgenerator$Alignment$$ = new int[Alignment.values().length];
        $SwitchMap$com$paytm$printgenerator$Alignment$$[center.ordinal()] = 1;
        $SwitchMap$com$paytm$printgenerator$Alignment$$[left.ordinal()] = 2;
        $SwitchMap$com$paytm$printgenerator$Alignment$$[right.ordinal()] = 3;
        // Unlike the first three tables, this one gives CENTER no entry, so CENTER reads 0 while
        // LEFT reads 1 and RIGHT reads 2.
        $SwitchMap$com$paytm$printgenerator$Alignment$$$ = new int[Alignment.values().length];
        $SwitchMap$com$paytm$printgenerator$Alignment$$$[left.ordinal()] = 1;
        $SwitchMap$com$paytm$printgenerator$Alignment$$$[right.ordinal()] = 2;
    }
}
