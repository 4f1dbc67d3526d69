package cn.sollelin.library.base.entity;

/**
 * 无data实体时作为占位使用
 */
public class NoBodyResponse {
}
