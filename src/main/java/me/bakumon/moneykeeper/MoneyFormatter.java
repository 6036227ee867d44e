package me.bakumon.moneykeeper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MoneyFormatter {
    /**
     * The amount with two decimals; no amount reads as zero.
     */
    public static String format(BigDecimal money) {
        // HALF_UP rounds 1.005 to 1.01, and 2.5 becomes 2.50.
        return (money == null ? BigDecimal.ZERO : money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
