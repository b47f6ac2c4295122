/*
 * Declares an empty class that holds no state and defines no methods.
 */
package com.talberel.version.bo;

public class VersionBO {
}
