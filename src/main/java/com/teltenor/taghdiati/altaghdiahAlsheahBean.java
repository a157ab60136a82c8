package com.teltenor.taghdiati;

/**
 * One altaghdiahAlsheah row: the same fields as FeatBean.
 */
public class altaghdiahAlsheahBean extends FeatBean {
}
