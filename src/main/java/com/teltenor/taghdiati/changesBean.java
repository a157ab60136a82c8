/*
 * Holds four independent strings, one per content area, with plain getters and setters and no
 * checks; each field reads null until its setter is called.
 */
package com.teltenor.taghdiati;

public class changesBean {
	private String altaghdiahAlsheah;
	private String featHsaseh;
	private String slametAlghdaa;
	private String someDiseas;

	public String getAltaghdiahAlsheah() {
		return altaghdiahAlsheah;
	}

	/**
	 * Each setter stores the value as passed, so null or empty strings are kept unchanged.
	 */
	public void setAltaghdiahAlsheah(String altaghdiahAlsheah) {
		this.altaghdiahAlsheah = altaghdiahAlsheah;
	}

	public String getFeatHsaseh() {
		return featHsaseh;
	}

	public void setFeatHsaseh(String featHsaseh) {
		this.featHsaseh = featHsaseh;
	}

	public String getSlametAlghdaa() {
		return slametAlghdaa;
	}

	public void setSlametAlghdaa(String slametAlghdaa) {
		this.slametAlghdaa = slametAlghdaa;
	}

	public String getSomeDiseas() {
		return someDiseas;
	}

	public void setSomeDiseas(String someDiseas) {
		this.someDiseas = someDiseas;
	}
}
