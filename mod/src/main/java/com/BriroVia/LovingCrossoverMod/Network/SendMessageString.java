/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.BriroVia.LovingCrossoverMod.Network;

public class SendMessageString {
}
