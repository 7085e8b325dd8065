package com.garmerex.mine.bean;

import java.io.Serializable;

/**
 * Result of addressparse/parser. Nothing reads its fields yet, so it declares none.
 */
public class ParserAddress implements Serializable {
}
