/*
 * Class-level annotation retained at runtime that lists integer type codes for the annotated
 * class.
 */
package com.jaldara.sdk.utils.viewparse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Inject {

	int[] types();

}
