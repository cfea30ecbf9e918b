/*
 * Empty package-private class with no members and no behaviour.
 */
package com.telnemex.baike.adapter;

class ReservedD {
}
