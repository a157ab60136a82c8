package com.teltenor.taghdiati;

/**
 * One slametAlghdaa row: the same fields as FeatBean.
 */
public class slametAlghdaaBean extends FeatBean {
}
