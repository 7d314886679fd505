/*
 * Declares a class with no fields or methods.
 */
package com.lw.laowuclub.data;

public class InteractMessageData {
}
