package com.jaldara.sdk.utils.viewparse;

/**
 * 按类上 @Inject 的 types 依次交给对应的解析器
 */
public class AnnotationInjectParser implements AnnotationParser {

	public void parse(Object obj) {
		parse(obj, null);
	}

	public void parse(Object obj, String data) {
		Inject inject = obj.getClass().getAnnotation(Inject.class);
		if (inject == null) {
			return;
		}
		for (int type : inject.types()) {
			AnnotationParser parser = AnnotationManager.getParser(type);
			if (parser != null) {
				parser.parse(obj, data);
			}
		}
	}
}
