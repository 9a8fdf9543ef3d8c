/*
 * An empty final class with no fields or methods, only the default constructor.
 */
package com.dorvarex.commons;

public final class CommonsHolder {
}
