/*
 * Declares an empty interface with no members, so it adds no behaviour.
 */
package com.talberel.group;

public interface GroupDelete {

}
