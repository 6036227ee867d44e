package com.hlfta.dsjz.database.entity;

/**
 * A record type: a row of the recordtype table. type is 0 for outlay, 1 for income; state 0 is
 * listed.
 */
public class RecordType {
    public int id;

    public String name;

    public String imgName;

    public int type;

    public long ranking;

    public int state;

    /**
     * Has no column in recordtype, and the queries here never set it.
     */
    public boolean isChecked;

    /**
     * state is not a constructor argument. It stays 0, listed, unless set afterwards, as
     * fetchRecordTypes does from its column.
     */
    public RecordType(int id, String name, String imgName, int type, long ranking) {
        this.id = id;
        this.name = name;
        this.imgName = imgName;
        this.type = type;
        this.ranking = ranking;
    }
}
