/*
 * Declares no members, so unlike the other resource classes it holds no ids.
 */
package com.draletro;

public final class UnusedResources {
}
