/*
 * Member-less type, so instances hold no data.
 */
package com.branenor.jieshou.entity;

public class SetAttentionEntity {}
