/*
 * Empty class. MainGame creates one instance in create and keeps it in a static field.
 */
package com.pelbevex.core;

public final class Unused {
}
