/*
 * Serializable type with no fields or methods of its own.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class FirstOrderTip implements Serializable {
}
