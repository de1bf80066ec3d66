package com.jaldara.lib.datainterface.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据展现标签<br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Viewable {

    /**
     * 数据展现的标签
     */
    public abstract String tag();

    /**
     * 数据展现类型
     */
    public abstract AttrType type() default AttrType.TEXT;
}
