/*
 * Declares a type with no fields or methods, so an instance holds no data of its own.
 */
package com.sf.maintain.bean;

public class MaintainResponse {
}
