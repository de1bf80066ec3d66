/*
 * Field annotation kept at runtime, so reflection can read the one required name string from each
 * marked field.
 */
package com.jaldara.sdk.general.view.viewparse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface BundleInject {
	/**
	 * bundle对应的key
	 * 
	 * @return
	 */
	public String name();
}
