/*
 * Admin-side attribute record that adds to the common Attribute class ways to build itself from
 * explicit values or from one row of a DatabaseArrayList, plus a clone made through the full
 * constructor.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class Attribute extends inet.common.struct.Attribute {
    public Attribute() {
        super();
    }

    public Attribute(int id, int attrId, int groupId, int codeId,
            int dictionaryDefId, String name, String description, String memo,
            byte type, int unitId, int flags, int formatId, int orderNumber) {
        // Without an explicit pattern, the toString pattern becomes "Attribute[%n]", built from
        // this class's simple name so that it follows a rename of the class.
        this(id, attrId, groupId, codeId, dictionaryDefId, name, description,
                memo, type, unitId, flags, formatId, orderNumber, Attribute
                        .class.getSimpleName()
                        + "[%n]");
    }

    public Attribute(int id, int attrId, int groupId, int codeId,
            int dictionaryDefId, String name, String description, String memo,
            byte type, int unitId, int flags, int formatId, int orderNumber,
            String pattern) {
        super(id, attrId, groupId, codeId, dictionaryDefId, name, description,
                memo, type, unitId, flags, formatId, orderNumber, pattern);
    }

    public Attribute(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Reads columns 0 to 12 as id, attrId, groupId, codeId, dictionaryDefId, name, description,
     * memo, type, unitId, flags, formatId and orderNumber, so the feeding query must select them
     * in that order. orderNumber gets -1 as its third argument, where the other optional ints get
     * 0.
     */
    public Attribute(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        int attrId = dbResult.getInt(rowIndex, 1);
        int groupId = dbResult.getInt(rowIndex, 2, 0);
        int codeId = dbResult.getInt(rowIndex, 3, 0);
        int dictionaryDefId = dbResult.getInt(rowIndex, 4,
                0);
        String name = dbResult.getString(rowIndex, 5);
        String description = dbResult.getString(rowIndex, 6);
        String memo = dbResult.getString(rowIndex, 7);
        byte type = dbResult.getByte(rowIndex, 8);
        int unitId = dbResult.getInt(rowIndex, 9, 0);
        int flags = dbResult.getInt(rowIndex, 10, 0);
        int formatId = dbResult.getInt(rowIndex, 11, 0);
        int orderNumber = dbResult.getInt(rowIndex, 12, -1);
        // This is the pattern left by the parent's no-argument constructor, not "Attribute[%n]".
        String pattern = super.getToStringPattern();

        fillData(id, attrId, groupId, codeId, dictionaryDefId, name,
                description, memo, type, unitId, flags, formatId, orderNumber,
                pattern);
    }

    @Override
    public Object clone() {
        // Builds a new Attribute from every getter, the current toString pattern included, so the
        // copy's fields can be changed without touching the original.
        Attribute result = new Attribute(getId(), getAttrId(), getGroupId(),
                getCodeId(), getDictionaryDefId(), getName(), getDescription(),
                getMemo(), getType(), getUnitId(), getFlags(), getFormatId(),
                getOrderNumber(), getToStringPattern());
        return result;
    }

}
