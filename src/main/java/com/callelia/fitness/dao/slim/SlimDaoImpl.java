/*
 * Holds one account's database helper; it adds no operations yet.
 */
package com.callelia.fitness.dao.slim;

import com.callelia.fitness.dao.UserDBOpenHelper;

/**
 * ISlimDao 的实现，持有当前账号的数据库 helper。
 */
public class SlimDaoImpl implements ISlimDao {

    private final UserDBOpenHelper helper;

    private SlimDaoImpl(UserDBOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * A new instance per call.
     */
    public static ISlimDao getInstance(UserDBOpenHelper helper) {
        return new SlimDaoImpl(helper);
    }
}
