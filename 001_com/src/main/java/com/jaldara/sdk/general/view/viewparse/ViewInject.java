package com.jaldara.sdk.general.view.viewparse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field for view injection; the -1, -2 and empty defaults let a reader tell an unset
 * attribute from a set one.
 */
@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ViewInject {
	/**
	 * id of view
	 * 
	 * @return
	 */
	int id() default -1;

	/**
	 * text id
	 * 
	 * @return
	 */
	int textId() default -2;

	/**
	 * text name
	 * 
	 * @return
	 */
	String textName() default "";

	/**
	 * write resId to visible
	 * 
	 * @return
	 */
	int visible() default -1;

	/**
	 * ClickListener
	 * 
	 * @return
	 */
	String listeners() default "";

	/**
	 * clickMethod
	 * 
	 * @return
	 */
	String clickMethod() default "";

	/**
	 * OnItemClickListener
	 * 
	 * @return
	 */
	String onItemClickMethod() default "";

	/**
	 * 设置图形的ID
	 * 
	 * @return
	 */
	int imgId() default -1;
}
