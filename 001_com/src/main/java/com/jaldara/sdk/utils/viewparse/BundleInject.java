/*
 * Field annotation retained at runtime so it can be read reflectively; its name selects which
 * extra the field receives.
 */
package com.jaldara.sdk.utils.viewparse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/* 获取Activity 传递的Extras对象,通过 String name 进行定位*/
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BundleInject {

	String name();

}
