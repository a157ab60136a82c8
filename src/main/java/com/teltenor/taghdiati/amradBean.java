package com.teltenor.taghdiati;

/**
 * One amrad row: the same fields as FeatBean.
 */
public class amradBean extends FeatBean {
}
