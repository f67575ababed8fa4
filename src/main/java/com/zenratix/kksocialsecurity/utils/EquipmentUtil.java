/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zenratix.kksocialsecurity.utils;

public class EquipmentUtil {
}
