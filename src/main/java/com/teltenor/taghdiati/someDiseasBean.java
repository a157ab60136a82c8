/*
 * Holds four strings (title, description, cat and pdf), each with a lowercase getter and setter;
 * there is no validation or constructor logic, so unset fields read back as null.
 */
package com.teltenor.taghdiati;

public class someDiseasBean {


	private String title;
	private String description;
	private String cat;
	private String pdf;

	public String gettitle() {
		return title;
		}
		public void settitle(String title) {
		this.title = title;
		}
	
		public String getdesc() {
			return description;
			}
			/**
			 * Writes to the description field, which is the value getdesc returns.
			 */
			public void setdesc(String desc) {
			this.description = desc;
			}
		public String getcat() {
			return cat;
			}
			public void setcat(String cat) {
			this.cat = cat;
			}
			public String getpdf() {
				return pdf;
				}
				public void setpdf(String df) {
				this.pdf = df;
				}
}
