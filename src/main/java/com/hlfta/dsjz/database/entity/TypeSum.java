package com.hlfta.dsjz.database.entity;

import java.math.BigDecimal;

/**
 * The money summed over one kind of record type (0 outlay, 1 income).
 */
public class TypeSum {
    /**
     * The query groups by recordtype.type, so it gives at most one TypeSum per type.
     */
    public int type;

    public BigDecimal sumMoney;
}
