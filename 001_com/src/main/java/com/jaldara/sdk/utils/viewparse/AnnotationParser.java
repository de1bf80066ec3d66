/*
 * Parses an object's annotations, optionally given an extra string.
 */
package com.jaldara.sdk.utils.viewparse;

 public interface AnnotationParser {

 public void parse(Object obj);

 public void parse(Object obj, String data);

}
