/*
 * Picks one IP address string for the device by scanning every network interface once. Loopback
 * addresses and interfaces whose display name contains "dummy" are skipped. The first IPv4 address
 * found wins, otherwise the first IPv6, otherwise the literal text "null".
 */
package com.lantetia.signature;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息
 */
public class DeviceConfig2 {

    /**
     * 获取IP地址
     */
    public static String getIPAddress(Context context) {
        String v4IP = null;
        String v6IP = null;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addrs = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        // The v4IP == null check keeps the first qualifying IPv4 address in
                        // enumeration order; later ones are ignored, and the IPv6 check below
                        // works the same way.
                        if (!networkInterface.getDisplayName().contains("dummy") && v4IP == null) {
                            v4IP = addr.getHostAddress();
                        }
                    }
                    if (!addr.isLoopbackAddress() && addr instanceof Inet6Address) {
                        if (!networkInterface.getDisplayName().contains("dummy") && v6IP == null) {
                            v6IP = addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // A failed enumeration returns the text "SocketException" instead of an address, so
            // callers always get a string back.
            return "SocketException";
        }

        if (v4IP != null)
            return v4IP;

        // Returns the four-letter string "null", not a null reference, when neither address family
        // produced a result.
        return v6IP == null ? "null" : v6IP;
    }

}
