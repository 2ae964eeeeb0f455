/*
 * Declares a final class with no members and no behaviour.
 */
package com.eltelio.content_store;

public final class EmptyHolder {
}
