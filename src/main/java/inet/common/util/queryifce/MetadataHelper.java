package inet.common.util.queryifce;

/**
 * Converts table and column names into database IDs and vice-versa.
 */
public interface MetadataHelper
{
   /**
    * Method to get column ID based on table name and column name.
    * 
    * @param tableName
    *           table name
    * @param columnName
    *           column name
    * @return column id
    */
   public int getGroupCodeAttribute(String tableName, String columnName);

   /**
    * Method to get relation ID based on two table names.
    * 
    * @param table1
    *           first table name
    * @param table2
    *           second table name
    * @return relation id
    */
   public int getCodeRelation(String table1, String table2);

   /**
    * Get the table name based on ID of the table and its type.
    * 
    * @param type
    *           table type
    * @param id
    *           table id
    * @return table name
    */
   public String getTableName(String type, String id);

   /**
    * Get the ID of the table for the name.
    * 
    * @param name
    *           table name
    * @return table id
    */
   public int getCode(String name);
}
