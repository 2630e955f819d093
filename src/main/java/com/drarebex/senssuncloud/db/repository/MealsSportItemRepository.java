/*
 * Saves meal and sport item entries with greenDAO and reads them back, with no per-user filter.
 * Writes replace by primary key. getList splits rows on whether SportId is set and caps the count,
 * and getListByName does a LIKE match ordered by creation time.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.MealsSportBeanInfoDao;
import com.drarebex.dbgreendao.model.MealsSportBeanInfo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class MealsSportItemRepository {
    public static void insertOrUpdate(Context context, MealsSportBeanInfo mealsSportBeanInfo) {
        getDao(context).insertOrReplace(mealsSportBeanInfo);
    }
    /**
     * isMeal true selects rows whose SportId is not null, and false selects rows where it is null.
     * limit(count) caps how many rows come back, in no set order.
     */
    public static List<MealsSportBeanInfo> getList(Context context,int count,boolean isMeal){
        QueryBuilder<MealsSportBeanInfo> queryBuilder;
        if(isMeal){
            queryBuilder = getDao(context).queryBuilder()
                    .where(MealsSportBeanInfoDao.Properties.SportId.isNotNull())
                    .limit(count);
        }else{
            queryBuilder = getDao(context).queryBuilder()
                    .where(MealsSportBeanInfoDao.Properties.SportId.isNull())
                    .limit(count);
        }
        Query<MealsSportBeanInfo> build = queryBuilder.build();
        return build.list();
    }
    /**
     * The query string goes straight to LIKE, so it matches substrings only when the caller
     * includes % wildcards. Results run oldest CreateTime first.
     */
    public static List<MealsSportBeanInfo> getListByName(Context context,String query){
        QueryBuilder<MealsSportBeanInfo> queryBuilder = getDao(context).queryBuilder()
                .where(MealsSportBeanInfoDao.Properties.Name.like(query))
                .orderAsc(MealsSportBeanInfoDao.Properties.CreateTime);
        Query<MealsSportBeanInfo> build = queryBuilder.build();
        return build.list();
    }
    /**
     * Creates the DaoManager session from this context on first use, then returns this entity's
     * DAO from that session.
     */
    private static MealsSportBeanInfoDao getDao(Context context){
        if(DaoManager.getInstance().getDaoSession() == null){
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getMealsSportBeanInfoDao();
    }
}
