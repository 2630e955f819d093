package com.callelia.fitness.dao.slim;

/**
 * 减重数据的存取。UserDaoHelper 经 getSlimDao 提供它；现在还没有要它存取的数据。
 */
public interface ISlimDao {
}
