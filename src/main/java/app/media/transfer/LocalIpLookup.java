/*
 * Finds this device's local IP address by walking every network interface and each of its
 * addresses. It returns the first address that is not loopback and whose text form matches
 * Android's IP address pattern. The result is a string, or null when nothing matches or the
 * interface list cannot be read. The download controller keeps the result behind a static Lazy.
 */
package app.media.transfer;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalIpLookup extends Lambda<String> implements Function0<String> {
    public static final LocalIpLookup INSTANCE = new LocalIpLookup();

    public LocalIpLookup() {
        super(0);
    }

    @Override
    public String invoke() {
        Pattern pattern = android.util.Patterns.IP_ADDRESS;
        InetAddress address = null;
        Enumeration<NetworkInterface> networkInterfaces;
        try {
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException exception) {
            exception.printStackTrace();
            networkInterfaces = null;
        }
        // Takes the first non-loopback address that matches the IP pattern.
        if (networkInterfaces != null) {
            // The labeled break leaves both loops at the first match, so which address wins
            // depends on the order in which the platform lists interfaces and addresses.
            search:
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                if (inetAddresses != null) {
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress candidate = inetAddresses.nextElement();
                        if (!candidate.isLoopbackAddress()) {
                            String hostAddress = candidate.getHostAddress();
                            if (pattern.matcher(hostAddress).matches()) {
                                address = candidate;
                                break search;
                            }
                        }
                    }
                }
            }
        }
        // Returns null when no address matched.
        return address != null ? address.getHostAddress() : null;
    }
}
