package com.callelia.fitness.view.countryselector;

import java.io.Serializable;

/**
 * A country of the phone code list (assets/country_mobile_code.json): its name, its calling
 * code without "+", its pinyin and the upper-case first letter of that (the index letter).
 * Serializable, as it is handed back in the result intent.
 */
public class CountryVO implements Serializable {

    private String name;
    private String code;
    private String pinyin;
    private String firstkey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstkey() {
        return firstkey;
    }

    public void setFirstkey(String firstkey) {
        this.firstkey = firstkey;
    }
}
