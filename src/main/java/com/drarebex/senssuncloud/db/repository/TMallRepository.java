/*
 * Saves and reads TMallBean rows through the shared DaoManager session, which is created from the
 * context on first use.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.TMallBeanDao;
import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;

import java.util.List;

public class TMallRepository {
    public static void insertOrUpdate(Context context, TMallBean weight) {
        getDao(context).insertOrReplace(weight);
    }

    private static TMallBeanDao getDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getTMallBeanDao();
    }

    public static List<TMallBean> getLastByTime(Context context){
        // Returns all rows, newest CreateTime first, not just one; a caller wanting the latest
        // must take the first element of a possibly empty list.
        return getDao(context).queryBuilder().orderDesc(TMallBeanDao.Properties.CreateTime).build().list();
    }
    public static TMallBean getTMallByMAC(Context context,String productMac){
        // Returns null when no row has this MAC and throws if several do.
        return getDao(context).queryBuilder().where(TMallBeanDao.Properties.ProductMac.eq(productMac)).build().unique();
    }

}
