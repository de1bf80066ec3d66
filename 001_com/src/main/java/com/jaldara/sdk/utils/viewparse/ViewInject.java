/*
 * Runtime field annotation describing how a view field is bound: its id, image, visibility, text
 * and handler method names.
 */
package com.jaldara.sdk.utils.viewparse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {

	/**
	 * 控件id
	 * @return
	 */
	int id() default -1;

	/**
	 * Unset int members default to -1, except textId, which defaults to -2.
	 */
	int imgId() default -1;


	/**
	 * 是否隐藏视图
	 * @return
	 */
	int visible() default -1;

	/**
	 * 多语言id
	 * @return
	 */
	int textId() default -2;

	String textName() default "";

	String clickMethod() default "" ;

	String onItemClickMethod() default "";

	String listeners() default "";

}
