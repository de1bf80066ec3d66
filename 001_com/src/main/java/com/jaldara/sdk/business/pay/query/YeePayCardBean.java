/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.jaldara.sdk.business.pay.query;

import java.io.Serializable;

public class YeePayCardBean implements Serializable {

}
