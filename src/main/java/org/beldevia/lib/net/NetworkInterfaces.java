/*
 * Lists this machine's network interfaces once and keeps them in a static list that getInterfaces
 * returns on every later call; Localhost builds its host list from it.
 */
package org.beldevia.lib.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Cache the list of network interfaces
 */
public class NetworkInterfaces {
    private static ArrayList<NetworkInterface> _interfaces = null;

    /*
     * There are no instances of this class
     */
    private NetworkInterfaces() {

    }

    /**
     * Prints each interface name followed by a space, as a quick manual check.
     */
    public static void main(String[] args) {
        ArrayList<NetworkInterface> interfaces = getInterfaces();
        System.out.print("[NetworkInterfaces] ");
        for (NetworkInterface i : interfaces) {
            System.out.print(i.getName() + " ");
        }
        System.out.println("");
    }

    public static ArrayList<NetworkInterface> getInterfaces() {
        if (_interfaces == null) {
            initialize();
        }
        return _interfaces;
    }

    private static void initialize() {
        _interfaces = new ArrayList<NetworkInterface>();
        
        Enumeration<NetworkInterface> ifaces;
        NetworkInterface iface = null;
        try {
            ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                iface = ifaces.nextElement();
                _interfaces.add(iface);
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }
}
