/*
 * Empty event that CollectContentAdapter posts on EventBus once the copy limit is reached.
 */
package com.lantetia.signature.v2;

public class ADEVENT {
}
