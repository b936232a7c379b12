/*
 * Holds the IP protocol numbers for TCP and UDP as shared constants.
 */
package org.beldevia.lib.net;

public class NetConstants {

    /*
     * IP protocol numbers
     */

    public static final int PROTO_TCP = 6;
    public static final int PROTO_UDP = 17;


}
