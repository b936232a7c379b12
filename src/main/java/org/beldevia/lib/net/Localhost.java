/*
 * Builds once, lazily, a list of names for this machine: for every address on every cached network
 * interface, its canonical host name and its address text. isLocal matches an ip or host string
 * against that list. The list lives in a static field and is not rebuilt, so interfaces that
 * appear later are not seen.
 */
package org.beldevia.lib.net;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

public class Localhost {

    private static ArrayList<String> _hostlist = null;

    /*
     * There are no instances of this class
     */
    private Localhost() { }

    public static void main(String[] args) {
        ArrayList<String> hostlist = getHostlist();
        System.out.println("[Localhost] " + hostlist);
    }

    public static ArrayList<String> getHostlist() {
        if (_hostlist == null) {
            initialize();
        }
        return _hostlist;
    }

    private static void initialize() {
        _hostlist = new ArrayList<String>();
        ArrayList<NetworkInterface> interfaces = NetworkInterfaces.getInterfaces();
        Enumeration<InetAddress> ips;
        InetAddress ia = null;
        for (NetworkInterface iface : interfaces) {
            ips = iface.getInetAddresses();
            while (ips.hasMoreElements()) {
                ia = ips.nextElement();
                // When no host name resolves, getCanonicalHostName returns the address text, so
                // the same string can be added twice.
                _hostlist.add(ia.getCanonicalHostName());
                _hostlist.add(ia.getHostAddress());
            }
        }
    }

    /*
     * true if the given IP address or host name matches localhost
     * in any form
     */
    public static boolean isLocal(String ip, String host) {
         if (_hostlist == null) {
             initialize();
         }

         for (String address : _hostlist) {
             // Both ip and host must be non-null since equals is called on each; a match by either
             // one is enough.
             if (ip.equals(address) || host.equals(address)) {
                 return true;
             }
         }
         return false;
    }
}
