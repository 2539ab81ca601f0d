/*
 * Translates a GameAwardType constant to a small int by its ordinal: REDPACKET gives 1, GIFTBAG 2,
 * GOLD 3. Any other constant gives 0, because the array is sized to values() and unset slots keep
 * their default.
 */
package com.mc.cpyr.lib_coremodel.awardmap;

import com.mc.cpyr.lib_common.dialog.GameAwardType;

/**
 * Switch lookup table from {@link GameAwardType} ordinals to case indexes.
 */
public final class GameAwardTypeMap {

    public static final int[] $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType = new int[GameAwardType.values().length];

    static {
        $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType[GameAwardType.REDPACKET.ordinal()] = 1;
        $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType[GameAwardType.GIFTBAG.ordinal()] = 2;
        $SwitchMap$com$mc$cpyr$lib_common$dialog$GameAwardType[GameAwardType.GOLD.ordinal()] = 3;
    }
}
