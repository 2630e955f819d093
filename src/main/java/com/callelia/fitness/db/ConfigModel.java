/*
 * Maps one key/value setting to a row; values are stored as text.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 用户库里的一条配置（键值对）
 */
@DatabaseTable(tableName = "CONFIG")
public class ConfigModel implements Serializable {

    /**
     * Keep fixed so earlier serialized objects can be read back.
     */
    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    /**
     * Unique constraint: inserting a second row with an existing key fails with an SQLException,
     * so an existing setting has to be updated through its id. SQLite still allows several null
     * keys.
     */
    @DatabaseField(columnName = "CONFIGKEY", unique = true)
    private String configKey;
    @DatabaseField(columnName = "CONFIGVALUE")
    private String configValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
