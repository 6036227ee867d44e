package com.hlfta.dsjz.database.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The money of one kind summed over one calendar day.
 */
public class DaySum {
    public int type;

    /**
     * The earliest record time of that day, from min(record.time) in the query.
     */
    public Date time;

    public BigDecimal daySumMoney;
}
