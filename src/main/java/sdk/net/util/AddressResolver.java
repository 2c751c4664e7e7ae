package sdk.net.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves a host name to its addresses.
 */
public interface AddressResolver {
    InetAddress[] resolve(String host) throws UnknownHostException;
}
