/*
 * An empty public class with no members.
 */
package com.jaldara.libs.core.thread;

public class TaskPlaceholder {}
