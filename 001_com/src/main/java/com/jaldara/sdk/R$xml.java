/*
 * Resource id for the provider_paths XML file, read as R.xml.provider_paths.
 */
package com.jaldara.sdk;

public final class R$xml {
    public static final int provider_paths = 2131034112;
}
