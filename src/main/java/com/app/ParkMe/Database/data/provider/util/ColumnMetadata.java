/*
 * Describes a table column by its name, type and position index.
 */
package com.app.ParkMe.Database.data.provider.util;

public interface ColumnMetadata {

    String getName();

    String getType();

    int getIndex();

}
