/*
 * Contract for a row model: integer id, table name, and CREATE statement.
 */
package com.pelmeno.habronretail.utils.db;

public interface DbModel {
    public int getId();
    public void setId (int id);

    public String getTableName();
    public String getCreateStatement();
}
