/*
 * Class-level annotation kept at runtime, so reflection can read the one required int array from
 * the annotated type.
 */
package com.jaldara.sdk.general.view.viewparse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Inject {
	/**
	 * 注入不同的类型
	 * 
	 * @return
	 */
	public int[] types();
}
