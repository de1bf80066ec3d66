/*
 * Field annotation kept at run time, carrying one required int that reflection can read from each
 * marked field.
 */
package com.jaldara.libs.function.analytics.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.FIELD})
public @interface LogEvent {
	public int value();
}
