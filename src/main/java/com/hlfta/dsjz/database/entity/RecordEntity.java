package com.hlfta.dsjz.database.entity;

import java.math.BigDecimal;

/**
 * One row of a report: a record type with the number of its records and their amount.
 */
public class RecordEntity {
    /**
     * The number of records counted for this type in the report.
     */
    public int accountNum;

    public String imgName;

    public BigDecimal amount;

    public String typeName;
}
