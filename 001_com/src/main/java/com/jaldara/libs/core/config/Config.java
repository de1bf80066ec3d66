/*
 * Runtime annotation for a class that carries an int sign and two path strings. None of the three
 * has a default, so each use must set all of them.
 */
package com.jaldara.libs.core.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE })
public @interface Config {
	/**
	 * sign，唯一标识，用于分层全局配置存储
	 */
	public abstract int sign();

	/**
	 * 公共路径，该类所有配置文件存放在同一级目录。
	 */
	public abstract String publicBasePath();

	/**
	 * 全局共有配置文件基本路径，全文件相同。
	 */
	public abstract String globalBasePath();

	
}
