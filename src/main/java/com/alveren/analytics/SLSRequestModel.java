/*
 * An OrmLite row of table sls_request holding one event record until it is sent: its id, its
 * header and body maps and its target store. Each map is kept serialized in a single column.
 */
package com.alveren.analytics;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;

/**
 * An event record that could not be sent, kept to be sent later.
 */
@DatabaseTable(tableName = "sls_request")
public class SLSRequestModel {

    /**
     * Set by the database when the row is created; there is no setter.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String eventId;
    /**
     * DataType.SERIALIZABLE needs a Serializable field type, hence HashMap rather than Map.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private HashMap<String, String> header;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private HashMap<String, String> body;
    /**
     * OrmLite keeps the enum by its name, e.g. event.
     */
    @DatabaseField
    private StoreType storeType;

    public int getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    public HashMap<String, String> getBody() {
        return body;
    }

    public void setBody(HashMap<String, String> body) {
        this.body = body;
    }

    public StoreType getStoreType() {
        return storeType;
    }

    public void setStoreType(StoreType storeType) {
        this.storeType = storeType;
    }
}
