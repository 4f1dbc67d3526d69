/*
 * Declares an empty class with no fields, constructors or methods.
 */
package cn.sollelin.module.main.entity;

public class WordContent {
}
