/*
 * Checked exception type with no members of its own, extending Throwable directly.
 */
package com.jaldara.sdk.manager.account.exception;

public class UnLoginException extends Throwable {

}
