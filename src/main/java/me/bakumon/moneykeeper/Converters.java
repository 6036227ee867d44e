package me.bakumon.moneykeeper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Column conversions: money is stored as whole cents, times as epoch milliseconds.
 */
public final class Converters {
    public static BigDecimal toMoney(int cents) {
        // Scale 2 moves the point two places: 1234 cents become 12.34, and -5 becomes -0.05.
        return BigDecimal.valueOf(cents, 2);
    }

    public static Date toDate(Long time) {
        // A null column stays null rather than turning into the epoch.
        return time == null ? null : new Date(time);
    }
}
