// Stand-in for the OPPO push SDK (com.coloros.mcssdk), not served: no registry artifact. A plain stand-in: no push service here.
package com.coloros.mcssdk.mode;

/**
 * A message from the push service.
 */
public class AppMessage {
}
