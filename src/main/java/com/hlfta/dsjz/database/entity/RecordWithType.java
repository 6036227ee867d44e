package com.hlfta.dsjz.database.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of the record table with the record types whose id is its recordTypeId.
 */
public class RecordWithType {
    public int id;

    public BigDecimal money;

    public String remark;

    public Date time;

    public Date createTime;

    /**
     * A null record_type_id column is read as 0 here.
     */
    public int recordTypeId;

    /**
     * Shared by every record with the same type id. Null when the type id is null, and empty when
     * no recordtype row has that id.
     */
    public List<RecordType> mRecordTypes;
}
