/*
 * Maps each GameAwardType ordinal to a case number: 1 for GOLD, 2 for GIFTBAG and 0 for every
 * other constant. Code that switches on these numbers is therefore unaffected by the enum's
 * declaration order.
 */
package com.mc.cpyr.module_phrase.data;

import com.mc.cpyr.lib_common.dialog.GameAwardType;

public final class GameAwardSwitchMap {
    public static final int[] $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType = new int[GameAwardType.values().length];

    static {
        $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType[GameAwardType.GOLD.ordinal()] = 1;
        $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType[GameAwardType.GIFTBAG.ordinal()] = 2;
    }
}
