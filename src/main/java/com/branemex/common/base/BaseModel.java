package com.branemex.common.base;

/**
 * Model 标记接口，子类需要无参构造（反射创建）。
 */
public interface BaseModel {
}
