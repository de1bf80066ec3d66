/*
 * Class-level annotation, kept at run time so reflection can read it, holding logging switches, a
 * store path and a tag. Every element has a default, so a bare @LoggerConfig reads open and debug
 * as true and store as false.
 */
package com.jaldara.libs.core.logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @api 标记日志信息控制，用于将产品正式应用日志告知程序。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE })
public @interface LoggerConfig {
	/**
	 * 标志是否默认输出日志，此配置影响输出日志优先级
	 */
	public boolean open() default true;

	/**
	 * 标志是否DEBUG日志
	 */
	public boolean debug() default true;

	/**
	 * 标志是否保存
	 */
	public boolean store() default false;

	public String storePath() default "";

	/**
	 * 用于区分过滤各个日志
	 */
	public String tag() default "";
}
